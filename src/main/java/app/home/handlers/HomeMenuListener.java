/*
 * Supplies the home screen's options menu and reacts to three entries. One lists every subject
 * from the Fachliste table in a chooser dialog and hands the selection to a ShareFileListener. One
 * imports a spreadsheet through either the in-app FileChooser or the system document picker,
 * depending on the pref_path preference. The last opens the in-app chooser and passes the chosen
 * path to a ShareFileListener.
 */
package app.home.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.dataimport.AdOverlayLauncher;
import app.dataimport.ChooserAdapter;
import app.dataimport.FileChooser;
import app.vocab.SubjectDatabase;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.R;

import java.util.ArrayList;

public final class HomeMenuListener implements androidx.core.view.MenuProvider {
    public final Fragment_Home home;

    public HomeMenuListener(Fragment_Home fragment) {
        this.home = fragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Any item id, including ids not matched below, ends in returning true.
        if (item.getItemId() == R.id.Choose_Subject2Export) {

            // Option zum Exportieren von Daten
            Log.d("Fragment_Home", "Choose_Subject2Export: ");

            // The launcher's views are reached through generic fields and cast here: target to a
            // TextView title, extra to a Button that is hidden, info to a ListView of subjects and
            // settings to the Dialog that is shown.
            AdOverlayLauncher dialog = new AdOverlayLauncher(home.activity);

            // Rückruf nach Auswahl des Fachs
            dialog.loader = new ShareFileListener(home);

            ((TextView)dialog.target).setText("Bitte Fach auswählen");

            ((Button)dialog.extra).setVisibility(View.INVISIBLE);

            ArrayList<String> subList = new ArrayList<>();

            androidx.appcompat.app.AppCompatActivity mActivity;
            // A separate SubjectDatabase is opened for this query and closed again before the
            // dialog is shown, so the names survive only in subList.
            SubjectDatabase subjectDB = new SubjectDatabase(mActivity = (androidx.appcompat.app.AppCompatActivity) dialog.activity);

            // Datenbank öffnen
            subjectDB.openDatabase();

            // Rohdatensätze für alle Lernfächer abrufen
            Cursor data = subjectDB.database.query(
                    "Fachliste",   // Tabelle
                    null,          // alle Spalten
                    null,          // WHERE
                    null,          // WHERE-Argumente
                    null,          // GROUP BY
                    null,          // HAVING
                    "Fach ASC"     // ORDER BY
            );

            // Für jedes Lernfach...
            if (data != null) {
                // Rows arrive sorted by Fach ascending, so the chooser lists subjects in the order
                // SQLite compares the text.
                while(data.moveToNext()) {
                    // ...den Namen des Lernfaches abrufen und in Liste eintragen.
                    subList.add(data.getString(data.getColumnIndex("Fach")));
                }
            }

            if (data != null) {
                data.close();
            }
            subjectDB.close();

            int bcgColor = androidx.core.content.ContextCompat.getColor(mActivity, R.color.alphaPrimary);

            ((ListView)dialog.info).setBackgroundColor(bcgColor);
            ((ListView)dialog.info).setAdapter(new ChooserAdapter(dialog, mActivity, subList, 0));

            // Dialog anzeigen
            ((Dialog)dialog.settings).show();

        } else if (item.getItemId() == R.id.Choose_File2Import) {

            // Option zum Importieren von Daten
            if (home.sharedPreferences.getString("pref_path", "1").equals("1")) {

                // The preference defaults to "1" when unset, so the in-app chooser is used until
                // another value is stored.
                Log.d("Fragment_Home", "Choose_File2Import: ");

                FileChooser fileChooser = new FileChooser(home.activity);
                fileChooser.title = "Bitte Datei auswählen";
                fileChooser.foldersHidden = true;
                fileChooser.initialPath = home.path;
                fileChooser.cancelEnabled = false;
                fileChooser.dismissOnSelect = true;
                fileChooser.extension = "xls".toLowerCase();

                // ImportFileListener's onPathSelected imports a given path in place, while a
                // document from the picker branch below is copied first.
                fileChooser.listener = new ImportFileListener(home);

                fileChooser.show();

            } else {
                // Öffne Dialog zum Auswählen einer Datei, wobei als Vorgabeverzeichnis der
                // Download-Ordner ausgewählt wird.
                Intent filePickerIntent;

                filePickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                filePickerIntent.setType("application/vnd.ms-excel");
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream,
                // which the import needs in order to copy the file.
                filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                filePickerIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUri(
                                "com.android.externalstorage.documents", "primary:Download"));
                // Only one file may be picked.
                filePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

                // The picked document comes back through the fragment's LauncherInterface, not
                // through this class.
                home.LauncherInterface.launch(filePickerIntent);
            }

        } else if (item.getItemId() == R.id.Choose_File2Send) {

            // Option zum Versenden einer Datei
            Log.d("Fragment_Home", "Choose_File2Send: ");

            FileChooser fileChooser = new FileChooser(home.activity);

            fileChooser.title = "Bitte Datei auswählen";
            fileChooser.foldersHidden = true;
            fileChooser.initialPath = home.path;
            fileChooser.cancelEnabled = false;
            fileChooser.dismissOnSelect = true;
            fileChooser.extension = "xls".toLowerCase();

            // A ShareFileListener receives the chosen path here, just as it receives a subject
            // name in the first branch.
            fileChooser.listener = new ShareFileListener(home);

            fileChooser.show();
        }

        return true;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
    }
}
