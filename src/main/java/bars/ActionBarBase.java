/*
 * Builds and shows the rating dialog with three buttons. The positive button is handled here by
 * rateNow; the other two are handled by RateDialogListener instances that share the caller's
 * preference editor.
 */
package bars;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.dataimport.RateDialogListener;

/**
 * The rating prompt of MainActivity: rate now opens the store page and records "rating_done",
 * later and never go to RateDialogListener (modes 1 and 0).
 */
public final class ActionBarBase {

    public static void showRatingDialog(Activity activity, SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("App bewerten");
        builder.setMessage("Gefällt Ihnen die App? Dann nehmen Sie sich bitte einen Moment Zeit und bewerten Sie sie. Vielen Dank!");
        builder.setPositiveButton("Jetzt bewerten", (dialog, which) -> rateNow(activity, editor, dialog));
        builder.setNeutralButton("Später", new RateDialogListener(editor, 1));
        builder.setNegativeButton("Nein, danke", new RateDialogListener(editor, 0));
        builder.show();
    }

    private static void rateNow(Activity activity, SharedPreferences.Editor editor, DialogInterface dialog) {
        editor.putBoolean("rating_done", true);
        // commit writes synchronously, so the flag is stored before the store activity takes over.
        editor.commit();
        try {
            // The market scheme needs a store app to handle it; without one,
            // ActivityNotFoundException falls through to the web page for the same package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        // Reached only when one of the two starts succeeds.
        dialog.dismiss();
    }
}
