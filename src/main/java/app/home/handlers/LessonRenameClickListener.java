/*
 * Handles OK in the lesson rename dialog. It cleans the typed name and rejects it if it is too
 * short or already taken; otherwise it renames the lesson in the Vokabelliste table and reloads
 * the lesson list from the database. It reaches the database and the adapter through the
 * Fragment_Fach_Lektionen held in the ItemActionListener's fragment field.
 */
package app.home.handlers;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;

/**
 * OK of the lesson rename dialog: with the name rules of adding a lesson, every row of the lesson
 * oldName gets the new name; the list is reloaded and the dialog closed on every path.
 */
public final class LessonRenameClickListener implements View.OnClickListener {
    public final ItemActionListener listener;
    public final EditText field;
    public final String oldName;
    public final AlertDialog dialog;

    public LessonRenameClickListener(ItemActionListener listener, EditText field, String oldName, AlertDialog dialog) {
        this.listener = listener;
        this.field = field;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Fragment_Fach_Lektionen lektionen = (Fragment_Fach_Lektionen) listener.fragment;
        // Every character other than letters (umlauts included), digits, ß, space, '|', '^', '_'
        // and '-' becomes '_'; for example 'Kap.1/2' gives 'Kap_1_2'.
        String adjusted = String.valueOf(field.getText()).replaceAll("[^A-ZÄÖÜa-zäöü0-9ß |^_|^-]", "_");
        // Length is checked after the replacement, so replaced characters still count toward the
        // minimum of three.
        if (adjusted.length() < 3) {
            Toast.makeText(lektionen.getContext(), "Bezeichnung Lektion zu kurz (benutze mindestens 3 Zeichen)", Toast.LENGTH_SHORT).show();
        } else if (lektionen.database.hasLesson(adjusted)) {
            Toast.makeText(lektionen.getContext(), "Lektion existiert bereits", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("Database_Fach", "Lektion wird umbenannt.");
            ContentValues values = new ContentValues();
            values.put("Lektion", adjusted);
            // One update renames every row of the old lesson at once.
            lektionen.database.db.update("Vokabelliste", values, "Lektion = ?", new String[]{oldName});
            lektionen.adapter.itemList.clear();
            lektionen.adapter.itemList.addAll(lektionen.database.getDistinctLessons());
            lektionen.adapter.notifyDataSetChanged();
        }
        // Runs on every outcome, so a rejected name closes the dialog as well.
        dialog.dismiss();
    }
}
