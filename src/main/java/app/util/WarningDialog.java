/*
 * Builds an alert with two buttons at construction and forwards their taps to a Callback that the
 * caller assigns to the public field. The positive "Watch trailer" button calls onConfirm and the
 * negative "Install" button calls onCancel. The caller shows and owns the dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the user to install the partner app. Confirm and cancel go to the callback set after
 * construction; the caller shows the dialog.
 */
public class WarningDialog {
    public Dialog dialog;
    /**
     * Read only when a button is tapped, so it can be set after the constructor but must not be
     * null by then.
     */
    public Callback callback;

    public WarningDialog(Context context) {
        this.dialog = new AlertDialog.Builder(context)
                .setTitle("Notification")
                .setMessage("Install our partner app from the store to unlock sharing, or watch the trailer now.")
                .setPositiveButton("Watch trailer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton("Install", new DialogInterface.OnClickListener() {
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
