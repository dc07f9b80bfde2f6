/*
 * Closes the dialog on any button press; neither kind nor which is consulted, so every kind
 * behaves alike.
 */
package app.home.handlers;

import android.content.DialogInterface;

/**
 * Button listener of the app's information dialogs: kind 1 closes the dialog.
 */
public final class InfoDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public InfoDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
