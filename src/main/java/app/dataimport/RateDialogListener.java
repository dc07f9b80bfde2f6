/*
 * Saves the user's answer to a rate prompt and closes the dialog: mode 0 stores dont_rate, any
 * other mode stores rate_later and resets launch_counter_later to 0. Both write with commit, which
 * blocks until the preferences are saved.
 */
package app.dataimport;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SharedPreferences.Editor editor;

    public RateDialogListener(SharedPreferences.Editor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                SharedPreferences.Editor editor = this.editor;
                editor.putBoolean("dont_rate", true);
                editor.commit();
                dialog.dismiss();
                break;
            default:
                SharedPreferences.Editor e = this.editor;
                e.putBoolean("rate_later", true);
                e.putLong("launch_counter_later", 0L);
                e.commit();
                dialog.dismiss();
        }
    }
}
