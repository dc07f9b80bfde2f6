/*
 * Handles a dialog button for MainActivity. Only kind 4 acts, by requesting the activity's
 * permissions again; for every other kind, the button only lets the dialog close.
 */
package support;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import de.zalrerio.karteikarten.MainActivity;

/**
 * OK of MainActivity's dialogs. Kind 4 (permissions refused) asks for the permissions again with
 * request code 1000.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            // The answer comes back to the activity's permission result callback with request code
            // 1000.
            ActivityCompat.requestPermissions(activity, activity.permissions, 1000);
        }
    }
}
