package I1;

import android.content.DialogInterface;

/**
 * Button listener of the app's information dialogs: kind 1 closes the dialog.
 */
public final class d implements DialogInterface.OnClickListener {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
