/*
 * Static helpers for the detail screen tests. startServer starts StubServer and sets the key and
 * IV system properties that the share text is encrypted with. json fetches a title from the
 * server, and flags re-runs the config read until the app's flags match the request. The click,
 * dialog and intent helpers idle the main looper until the awaited state appears. sharedPlainText
 * decrypts with the same KEY and IV, so those constants must match what startServer set.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.ConfigListener;
import com.briravia.openai.movie.trailer.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StubServer;
import testing.MainLooper;

/** What the detail screen tests share: the server's titles, the flags, dialogs and the share text. */
final class DetailScreens {
    /**
     * Both strings are 16 ASCII characters, so each is 16 bytes in UTF-8, the size AES-128 needs
     * for its key and CBC needs for its IV.
     */
    static final String KEY = "detail-key-0016b";
    static final String IV = "detail-iv-000016";

    private DetailScreens() {
    }

    static void startServer() throws Exception {
        StubServer.start();
        System.setProperty("gplx.privateKey", KEY);
        System.setProperty("gplx.ivKey", IV);
    }

    /** One title as the server answers it (genre_ids as a list has them). */
    static JSONObject json(String path) throws Exception {
        // tmdb.host is read at call time, so startServer must run first. Its value must end in a
        // slash, since "3/" is appended directly.
        try (InputStream in = new URL(System.getProperty("tmdb.host") + "3/" + path + "?api_key=k").openStream()) {
            JSONObject o = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // genre_ids is always overwritten with an empty array, so whatever genres the server
            // sent are dropped.
            o.put("genre_ids", new JSONArray());
            return o;
        }
    }

    /**
     * Serves and applies the config flags (the partner-app switch and the ads). The read the app
     * began at its start is let come back first, then the config is read again, so that the earlier
     * answer, queued first, cannot override the new one.
     */
    static void flags(boolean full, boolean ads) {
        StubServer.setConfig(full, ads, true);
        MyApplication app = MyApplication.getInstance();
        MainLooper.idleUntil(() -> !configReadInFlight());
        // Clearing fullVersion means the wait below can pass only on a value set after this point;
        // a stale true or false would otherwise pass at once.
        app.fullVersion = null;
        t3.f_2.a("https://config-db.example/").b().b("config_app").a(new ConfigListener(app));
        // fullVersion can be null, so it is tested first; only then does == unbox it for the
        // comparison with the primitive full.
        MainLooper.idleUntil(() -> app.fullVersion != null && app.fullVersion == full && app.showAds == ads);
    }

    /** Whether a config read's thread (the t3 reader's) is still waiting on the server. */
    private static boolean configReadInFlight() {
        // One frame of t3.c_2 on any live thread counts as a read in flight; false is returned
        // only when no thread's stack shows that class.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("t3.c_2")) {
                    return true;
                }
            }
        }
        return false;
    }

    static void defaultFlags() {
        StubServer.setConfig(false, false, false);
    }

    static void installPartner() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.scan.duplicate.file.remove";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void click(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that position; clicking before then
        // would find null.
        MainLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The dialog shown last, once one is showing (an earlier one may have been dismissed). */
    static Dialog latestDialog() {
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped, since popping again
        // after the wait would miss it.
        MainLooper.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The plain text of a share chooser's text, decrypted with the supplied key and IV. */
    static String sharedPlainText(Intent chooser) throws Exception {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // EXTRA_TEXT holds Base64 of the ciphertext; it is decoded with DEFAULT flags before
        // decryption, and the plain bytes are read as UTF-8.
        byte[] plain = cipher.doFinal(Base64.decode(send.getStringExtra(Intent.EXTRA_TEXT), Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
