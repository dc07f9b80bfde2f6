/*
 * Imports a spreadsheet chosen either in the in-app file chooser or in the system document picker.
 * A path from the in-app chooser is handed straight to an ImportQueue. A document from the picker
 * is first copied into the Austausch folder of the first external media directory under a
 * time-stamped name, and that copy is imported. The two routes pass different codes, 12 and 11, to
 * the ActionDispatcher wrapping this listener. Cancelling the picker without a result shows a
 * notice dialog.
 */
package app.home.handlers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.bridge.ActionDispatcher;
import app.dataimport.ImportQueue;
import app.dataimport.PathCallback;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.Util.AutoFitButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.zalrerio.karteikarten.R;

public final class ImportFileListener implements ActivityResultCallback<ActivityResult>, PathCallback {
    public final Fragment_Home home;

    public ImportFileListener(Fragment_Home home) {
        this.home = home;
    }

    @Override
    public void onPathSelected(String path) {
        Log.d("Fragment_Home", "onFileChoose: " + path);
        ImportQueue importQueue = new ImportQueue(home.activity, new ActionDispatcher(this, 12));
        importQueue.path = path;
        importQueue.startImport();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();

        if (result.getResultCode() == Activity.RESULT_OK) {
            // Die Datei wurde ausgewählt und kann zum Öffnen genutzt werden.
            if (data != null) {
                Uri uri = data.getData();

                if (uri != null) {
                    // The display name is read from the provider, not taken from the URI; if the
                    // cursor is empty or has no name column, fileName stays empty.
                    Cursor cursor = home.activity.getContentResolver().query(uri, null, null, null, null);
                    String fileName = "";

                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex >= 0) {
                            fileName = cursor.getString(nameIndex);
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    Log.d("Fragment_Home", "onActivityResult: " + fileName);

                    // Only the last path segment is kept, so separators in a display name do not
                    // end up in the destination path.
                    fileName = new File(fileName).getName();

                    int lastDotIndex = fileName.lastIndexOf('.');
                    // A dot at index 0 is not treated as an extension: "Vokabeln.xls" gives
                    // "Vokabeln", "a.b.xls" gives "a.b", and ".xls" stays ".xls".
                    String importfileName = lastDotIndex > 0 ? fileName.substring(0, lastDotIndex) : fileName;
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    // Example: "Vokabeln.xls" is copied to the media directory's
                    // Austausch/Vokabeln_ followed by the yyyyMMdd_HHmmss stamp and .xls. The copy
                    // always gets the .xls extension whatever the source name.
                    String destinationPath = home.activity.getExternalMediaDirs()[0].getPath() + "/Austausch/" + importfileName + "_" + timeStamp + ".xls";

                    try (InputStream in = home.requireContext().getContentResolver().openInputStream(uri)) {
                        // REPLACE_EXISTING overwrites a file of the same name, such as one picked
                        // twice within the same second. A missing Austausch directory also makes
                        // the copy throw, which ends the method.
                        Files.copy(
                                in,
                                Paths.get(destinationPath),
                                StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        // After a failed copy nothing is imported.
                        Log.d("Fragment_Home", "onActivityResult: IOException: " + e);
                        return;
                    }

                    ImportQueue importQueue = new ImportQueue(home.activity, new ActionDispatcher(this, 11));
                    importQueue.path = destinationPath;
                    importQueue.startImport();
                }
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Log.d("Fragment_Home", "onActivityResult: Abbruch");

            // The notice appears only when the cancelled result carries no URI.
            if (data == null || data.getData() == null) {
                AlertDialog mAlertDialog;

                AlertDialog.Builder builder = new AlertDialog.Builder(home.activity);

                View v = home.getLayoutInflater().inflate(R.layout.dialog_bestaetigen, null);

                builder.setIcon(R.drawable.ic_achtung);
                builder.setTitle("Hinweis");
                builder.setView(v);
                builder.setMessage("Die Dateiauswahl wurde abgebrochen.");
                // Not cancelable, so the single remaining button is the only way to close it.
                builder.setCancelable(false);
                mAlertDialog = builder.create();

                AutoFitButton buttonCancel = v.findViewById(R.id.buttonPos);
                AutoFitButton buttonOK = v.findViewById(R.id.buttonNeg);
                AutoFitButton buttonStatus = v.findViewById(R.id.buttonNeutral);

                // Only the view with id buttonPos stays visible, and it dismisses the dialog
                // through DialogDismissListener.
                buttonStatus.setVisibility(View.GONE);
                buttonOK.setVisibility(View.GONE);

                buttonCancel.setOnClickListener(new DialogDismissListener(mAlertDialog, 6));

                mAlertDialog.show();
            }
        }
    }
}
