/*
 * Handles the confirm button of an add dialog by creating either a lesson or a subject from the
 * typed name. The switcher value picks the branch: 0 adds a lesson to the vocabulary database of a
 * Fragment_Fach_Lektionen, and any other value adds a subject to the subject list of a
 * Fragment_Home. Both branches clean the name and reject it if it is shorter than three characters
 * or already present. Otherwise they insert one row and reload the fragment's list adapter from
 * the database. The dialog then closes.
 */
package app.home.handlers;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import lists.ListAdapter;
import app.dataimport.ClickDispatcher;
import app.vocab.SubjectDatabase;
import app.vocab.VocabularyDatabase;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;

import java.util.ArrayList;

public final class AddItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is tested, so every other value means a subject.
     */
    public final int switcher;
    /**
     * Must be a ClickDispatcher whose target matches the branch: Fragment_Fach_Lektionen for 0 and
     * Fragment_Home otherwise. Any other target makes the casts in onClick throw
     * ClassCastException.
     */
    public final View.OnClickListener clickListener;
    public final EditText field;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AddItemClickListener(View.OnClickListener listener, EditText tmp, androidx.appcompat.app.AlertDialog mAlertDialog, int type) {
        switcher = type;
        clickListener = listener;
        field = tmp;
        dialog = mAlertDialog;
    }

    @Override
    public final void onClick(View v) {
        String adjusted;

        switch (switcher) {
            case 0: {
                // Each character outside the class becomes an underscore, so a typed "ab!" turns
                // into "ab_", which has three characters and passes the check below, while "ab"
                // fails.
                adjusted = String.valueOf(field.getText()).replaceAll("[^A-ZÄÖÜa-zäöü0-9ß |^_|^-]", "_");

                if (adjusted.length() < 3) {
                    Toast.makeText(((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).getContext(), "Bezeichnung Lektion zu kurz (benutze mindestens 3 Zeichen)", Toast.LENGTH_SHORT).show();

                } else {
                    // The check runs on the cleaned name, so "Lektion 1!" and "Lektion 1?" both
                    // map to "Lektion 1_" and are checked as the same name.
                    if (((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).database.hasLesson(adjusted)) {
                        Toast.makeText(((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).getContext(), "Lektion existiert bereits", Toast.LENGTH_SHORT).show();

                    } else {
                        // Leere Lektion in die Vokabelliste eintragen
                        VocabularyDatabase lessonDatabase = ((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).database;
                        Log.d("Database_Fach", "Lektion wird hinzugefügt.");
                        // The lesson is stored as a placeholder row with an empty term and meaning
                        // and with zero box and time values for both directions.
                        ContentValues values = new ContentValues();
                        values.put("Lektion", adjusted);
                        values.put("Begriff", "");
                        values.put("BegriffBox", 0);
                        values.put("BegriffTime", 0);
                        values.put("Bedeutung", "");
                        values.put("BedeutungBox", 0);
                        values.put("BedeutungTime", 0);
                        lessonDatabase.db.insert("Vokabelliste", null, values);

                        ListAdapter adapter = ((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).adapter;
                        // The adapter list is cleared and refilled from the query rather than
                        // appended to, so it shows exactly the lessons the database returns, in
                        // that order. notifyDataSetChanged then redraws the view.
                        ArrayList lessons = ((Fragment_Fach_Lektionen) ((ClickDispatcher) clickListener).target).database.getDistinctLessons();
                        adapter.itemList.clear();
                        adapter.itemList.addAll(lessons);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reached after every outcome, so a rejected name also closes the dialog and the
                // toast is the only feedback.
                dialog.dismiss();
                break;
            }
            default: {
                // Entferne alle unzulässigen Zeichen aus der Eingabe
                adjusted = String.valueOf(field.getText()).replaceAll("[^A-ZÄÖÜa-zäöü0-9ß |^_|^-]", "_");

                // Stelle sicher, dass die Eingabe lang genug ist
                if (adjusted.length() < 3) {
                    Toast.makeText(((Fragment_Home) ((ClickDispatcher) clickListener).target).activity, "Bezeichnung Lernfach zu kurz (benutze mindestens 3 Zeichen)", Toast.LENGTH_SHORT).show();

                } else {
                    // Stelle sicher, dass innerhalb der Datenbank so ein Lernfach noch nicht existiert
                    if (((Fragment_Home) ((ClickDispatcher) clickListener).target).subjectDatabase.hasSubject(adjusted)) {
                        Toast.makeText(((Fragment_Home) ((ClickDispatcher) clickListener).target).activity, "Lernfach existiert bereits", Toast.LENGTH_SHORT).show();

                    } else {
                        // Erzeuge den Dateinamen für die neue Lernfach-Datenbank (mit Punkt 'db' am Ende)
                        String file = adjusted.concat(".db");

                        // Füge das neue Fach hinzu
                        SubjectDatabase subjectDatabase = ((Fragment_Home) ((ClickDispatcher) clickListener).target).subjectDatabase;
                        Log.d("Database_Faecher", "Fach wird hinzugefügt.");
                        ContentValues values = new ContentValues();
                        values.put("Fach", adjusted);
                        values.put("Datenbank", file);
                        // Example: the name "Latein" is stored with the database file name
                        // "Latein.db".
                        subjectDatabase.database.insert("Fachliste", null, values);

                        // Und informiere den Adapter, dass sich die Datenbasis geändert hat.
                        ListAdapter adapter = ((Fragment_Home) ((ClickDispatcher) clickListener).target).adapter;
                        ArrayList subjects = ((Fragment_Home) ((ClickDispatcher) clickListener).target).subjectDatabase.getAllSubjects();
                        adapter.itemList.clear();
                        adapter.itemList.addAll(subjects);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Schließe den Dialog
                dialog.dismiss();
                break;
            }
        }
    }
}
