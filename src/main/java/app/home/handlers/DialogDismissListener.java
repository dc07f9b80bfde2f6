/*
 * Click listener for dialog buttons that closes the dialog it holds. Every kind value, listed or
 * not, ends in the same dismiss call. Kind only tells apart the places that create it: in
 * ItemActionListener, 0 and 1 are the lesson dialogs and 3 and 4 are the subject dialogs.
 */
package app.home.handlers;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
};
