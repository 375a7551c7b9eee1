/*
 * Static helpers the screens call directly: a connectivity check through the application object,
 * an error dialog (on its own or after logging a failed request), a rotation for the genre
 * dropdown arrow, and a two-part text styled with spans. None of them keeps state between calls.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;

import spans.CustomTypefaceSpan;

/**
 * Small UI helpers shared by the screens: the network check, the error dialogs, the genre
 * dropdown arrow and the "label: value" text.
 */
public class UiUtils {
    /**
     * True when the active network is connected. Uses the application object, so it must run
     * after MyApplication.onCreate.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // not connected.
        return info != null && info.isConnected();
    }

    /**
     * Logs the failed request and tells the user the connection failed.
     */
    public static void showConnectionError(Context context, Throwable error) {
        // The throwable goes to the log with its stack trace before the dialog opens; the user
        // sees only the fixed string resource.
        Log.e("UiUtils", "Request failed", error);
        showErrorDialog(context, context.getString(R.string.connect_falied));
    }

    public static void showErrorDialog(Context context, String message) {
        // A null listener on the OK button means a tap only dismisses the dialog. The context must
        // be able to host a dialog, such as a running activity.
        new AlertDialog.Builder(context)
                .setTitle("Notification")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Points the arrow up while the dropdown is open and down when it is closed.
     */
    public static void updateDropdownArrow(boolean open, ImageView arrow) {
        // The rotation is absolute, so repeated calls with the same flag leave the arrow where it
        // is.
        arrow.setRotation(open ? 180f : 0f);
    }

    /**
     * Returns label + value, the label in medium and the value in regular Poppins, both white.
     */
    public static SpannableStringBuilder buildStyledText(String label, String value, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableLabel = new SpannableString(label);
        // Both strings must be non-null, since their lengths bound the spans.
        spannableLabel.setSpan(new ForegroundColorSpan(Color.WHITE), 0, label.length(), 0);
        // The font is loaded from assets on every call; nothing here caches it.
        Typeface poppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_medium.ttf");
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end of the label also takes
        // the medium face.
        spannableLabel.setSpan(new CustomTypefaceSpan("", poppinsMedium), 0, label.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(spannableLabel);
        SpannableString spannableValue = new SpannableString(value);
        spannableValue.setSpan(new ForegroundColorSpan(Color.WHITE), 0, value.length(), 0);
        Typeface poppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_regular.ttf");
        spannableValue.setSpan(new CustomTypefaceSpan("", poppinsRegular), 0, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // append keeps each part's spans and shifts them by the builder's length: for label
        // "Genre: " (7 chars) and value "Drama" (5), the label spans cover 0 to 7 and the value
        // spans cover 7 to 12.
        builder.append(spannableValue);
        return builder;
    }
}
