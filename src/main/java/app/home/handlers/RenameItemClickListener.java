/*
 * Applies a new name to an existing subject from a rename dialog. The typed name is cleaned and
 * checked as for a new subject. If it is accepted, the subject's database file and its journal
 * file are renamed in the app's database directory, its Fachliste row is updated by id, and the
 * fragment's list adapter is reloaded. The dialog closes in every case.
 */
package app.home.handlers;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import lists.ListAdapter;
import app.vocab.SubjectDatabase;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;

import java.io.File;
import java.util.ArrayList;

public final class RenameItemClickListener implements View.OnClickListener {

    /**
     * Its fragment field must hold a Fragment_Home, which onClick casts to reach the activity, the
     * subject database and the adapter.
     */
    public final ItemActionListener home;

    public final EditText field;

    /**
     * Current database file name of the subject, used to locate the files to rename.
     */
    public final String filename;

    /**
     * _ID of the Fachliste row to update.
     */
    public final int id;

    public final androidx.appcompat.app.AlertDialog dialog;

    public RenameItemClickListener(ItemActionListener listener, EditText field, String filename, int id, androidx.appcompat.app.AlertDialog dialog) {
        this.home = listener;
        this.field = field;
        this.filename = filename;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Entferne alle unzulässigen Zeichen aus der Eingabe
        String adjusted = String.valueOf(field.getText()).replaceAll("[^A-ZÄÖÜa-zäöü0-9ß |^_|^-]", "_");

            // Stelle sicher, dass die Eingabe lang genug ist
            if (adjusted.length() < 3) {
                Toast.makeText(((Fragment_Home)home.fragment).activity, "Bezeichnung Lernfach zu kurz (benutze mindestens 3 Zeichen)", Toast.LENGTH_SHORT).show();

            } else {
                // Stelle sicher, dass innerhalb der Datenbank so ein Lernfach noch nicht existiert
                if (((Fragment_Home)home.fragment).subjectDatabase.hasSubject(adjusted)) {
                    Toast.makeText(((Fragment_Home)home.fragment).activity, "Lernfach existiert bereits", Toast.LENGTH_SHORT).show();

                } else {
                    // Erzeuge den Dateinamen für die neue Lernfach-Datenbank (mit Punkt 'db' am Ende)
                    String file = adjusted.concat(".db");

                    // Only the directory is taken from getDatabasePath, so the old and new files
                    // sit side by side in the same folder.
                    String databasePath = ((Fragment_Home)home.fragment).activity.getDatabasePath(filename).getParent();

                    // Datenbankdatei umbenennen
                    File oldFile = new File(databasePath, filename);
                    File newFile = new File(databasePath, file);

                    if (oldFile.exists()) {
                        // Each file is renamed only if present; a missing file is skipped and the
                        // row is still updated.
                        oldFile.renameTo(newFile);
                    }

                    // Journal-Datei ebenfalls umbenennen
                    File oldJournal = new File(databasePath, filename + "-journal");
                    // Example: renaming "Latein.db" to "Latein 2" moves Latein.db to Latein 2.db
                    // and Latein.db-journal to Latein 2.db-journal.
                    File newJournal = new File(databasePath, file + "-journal");

                    if (oldJournal.exists()) {
                        oldJournal.renameTo(newJournal);
                    }

                    // Eintrag in der Fachliste aktualisieren
                    SubjectDatabase subjectDatabase = ((Fragment_Home)home.fragment).subjectDatabase;
                    Log.d("Database_Faecher", "Fach wird umbenannt.");
                    ContentValues values = new ContentValues();
                    values.put("Fach", adjusted);
                    values.put("Datenbank", file);
                    // Both columns change together, so the row's Datenbank value names the file
                    // just renamed.
                    subjectDatabase.database.update("Fachliste", values, "_ID\t= ?", new String[]{String.valueOf(id)});

                    // Und informiere den Adapter, dass sich die Datenbasis geändert hat.
                    ListAdapter adapter = ((Fragment_Home)home.fragment).adapter;
                    // The list is refilled from the database so that the new name appears.
                    ArrayList subjects = ((Fragment_Home)home.fragment).subjectDatabase.getAllSubjects();
                    adapter.itemList.clear();
                    adapter.itemList.addAll(subjects);
                    adapter.notifyDataSetChanged();
            }
        }

        // Schließe den Dialog
        dialog.dismiss();
    }
}
