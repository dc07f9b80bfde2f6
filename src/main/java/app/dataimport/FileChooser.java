/*
 * Shows a modal dialog at 90% of the screen that lists one directory at a time for picking a file
 * or folder. navigateTo builds the list: first an entry for the current folder, then readable
 * subfolders, then readable files that pass the extension checks, each group sorted, and gives it
 * to a new ChooserAdapter. show() applies the title and cancel setting, shows the dialog and then
 * lists initialPath or a fallback directory, so those settings must be set before calling it.
 * ClickHandler kind 0 calls navigateTo with a row's File.
 */
package app.dataimport;

import android.app.Dialog;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import de.zalrerio.karteikarten.R;

// Datei/Ordner-Auswahl Dialog
public final class FileChooser {
    public final AppCompatActivity activity;
    public final int dialogWidth;
    public final float density;
    public final Dialog dialog;
    public final TextView titleView;
    public final ListView listView;
    public File currentDir;
    public String title;
    public final Button okButton;
    public final Button cancelButton;
    public String initialPath="";
    public boolean cancelEnabled=true; //Abbrechen-Button wird ausgeblendet wenn false
    /**
     * Only the subfolder rows are dropped; the first entry for the current folder is still added.
     */
    public boolean foldersHidden=false; //true: Ordner aus Auswahl ausgeschlossen
    public boolean dismissOnSelect=false;
    /**
     * An uppercase value matches no file, because the filter compares it with lowercased names.
     */
    public String extension=null; //Erlaubt werden nur Dateien mit dieser Endung
    public boolean selectDirectories=false;
    public PathCallback listener;

    public FileChooser(AppCompatActivity activity) {
        Log.d("FileChooser", "FileChooser: ");
        this.activity = activity;
        // Dialog konfigurieren
        dialogWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9f);
        int dialogHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.9f);
        density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.setCancelable(false); // modal
        dialog.setContentView(R.layout.dialog_chooser); //Dialog-Filechooser
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);

        // Views des Dialogs holen
        titleView = dialog.findViewById(R.id.chooser_title);
        listView = dialog.findViewById(R.id.chooser_list);
        okButton = dialog.findViewById(R.id.chooser_ok);
        cancelButton = dialog.findViewById(R.id.chooser_cancel);
        Button syncButton = dialog.findViewById(R.id.chooser_close);
        syncButton.setOnClickListener(new ClickDispatcher(this, 2));
    }

    public final void navigateTo(File dir) {
        // A directory with no parent, such as "/", is swapped for a fixed storage path, so the
        // listing never starts at the root.
        if (dir.getParentFile() == null)
            dir = new File("/storage/emulated/0");
        currentDir = dir;
        // A missing directory still becomes currentDir, but the list keeps its previous adapter.
        if (!currentDir.exists())
            return;
        // Unterverzeichnisse und Dateien lesen
        File[] children = currentDir.listFiles(new DirectoryFilter());
        // listFiles returns null when the folder cannot be read, and the null checks below treat
        // that as an empty result.
        File[] files = currentDir.listFiles(new ExtensionFileFilter(this));
        // Sortieren (alphabetisch)
        if (children != null) Arrays.sort(children);
        // Both arrays are sorted by File's natural order of path names.
        if (files != null) Arrays.sort(files);
        // Erster Eintrag: aktueller Ordner, oder null ohne Lesezugriff auf den Elternordner
        ArrayList<File> entries = new ArrayList<>();
        if (currentDir.getParentFile() == null || !currentDir.getParentFile().canRead())
            entries.add(null);
        else
            entries.add(currentDir);
        // Unterordner hinzufügen (sofern erlaubt)
        if (!foldersHidden && children != null)
            entries.addAll(Arrays.asList(children));
        // Dateien anhängen (nach Endung filtern, wenn gesetzt)
        if (files != null) {
            for (File f : files) {
                // A file has to pass both the lowercased check in the filter and this
                // case-sensitive check with a dot. With "xls", data.xls is kept but Data.XLS is
                // dropped here.
                if (extension == null)
                    entries.add(f);
                else if (f.getName().endsWith("." + extension))
                    entries.add(f);
            }
        }
        // Adapter mit unserer Liste setzen
        int color = ContextCompat.getColor(activity, R.color.list_background);
        listView.setBackgroundColor(color);
        // Each call installs a new ChooserAdapter over a new list instead of updating the old one.
        listView.setAdapter(new ChooserAdapter(this, activity, entries, 1));
    }
    // Methode: Dialog anzeigen
    public final void show() {
        titleView.setText(title);
        // INVISIBLE hides the button but keeps its space in the layout.
        if(!cancelEnabled) //Dialog ohne Abbrechen-Button
            cancelButton.setVisibility(View.INVISIBLE);
        // The dialog is visible before the list is filled, so a slow listing first shows an empty
        // dialog.
        dialog.show();
        try {
            // A null initialPath throws a NullPointerException here, which the catch also turns
            // into the fallback listing.
            if (initialPath.isEmpty() || !(new File(initialPath)).isDirectory()) {
                navigateTo(Environment.getExternalStoragePublicDirectory(""));
            } else {
                navigateTo(new File(initialPath));
        }
            } catch (Exception e) {
                // This fallback runs outside the try, so an exception from it reaches the caller.
                navigateTo(Environment.getExternalStoragePublicDirectory(""));
                Log.d("FileChooser", "showDialog: Error: " + e);
        }
    }

}
