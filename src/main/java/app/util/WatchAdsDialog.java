/*
 * Builds an alert with two buttons at construction and forwards their taps to a Callback that the
 * caller assigns to the public field. The positive "Watch trailer" button calls onConfirm and the
 * negative "Watch ad" button calls onCancel. The caller shows and owns the dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Offers a rewarded ad before sharing. Confirm and cancel go to the callback set after
 * construction; the caller shows the dialog.
 */
public class WatchAdsDialog {
    public Dialog dialog;
    /**
     * Read only when a button is tapped, so it can be set after the constructor but must not be
     * null by then.
     */
    public Callback callback;

    public WatchAdsDialog(Context context) {
        this.dialog = new AlertDialog.Builder(context)
                .setTitle("Notification")
                .setMessage("Watch a short ad to share this trailer, or watch the trailer now.")
                .setPositiveButton("Watch trailer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("Watch ad", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onCancel();
                    }
                })
                .create();
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
