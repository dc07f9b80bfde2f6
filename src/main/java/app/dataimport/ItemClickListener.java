/*
 * Handles clicks on chooser rows and on the confirm button of a subject-delete dialog, with mode
 * choosing the branch. Mode 0 toggles a subject row in the string chooser together with the
 * AdOverlayLauncher's enabled flag, mode 1 navigates or selects in the file chooser through
 * FileChooser, and mode 2 deletes a subject. Deleting removes the home list row, its Fachliste
 * table entry and its own database file. The selection state written here (selected, enabled,
 * selectDirectories) is what the ClickDispatcher OK handlers check, so those handlers depend on
 * these clicks.
 */
package app.dataimport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import lists.ListAdapter;
import app.home.handlers.ItemActionListener;
import app.vocab.SubjectDatabase;
import app.vocab.SubjectEntry;
import app.vocab.VocabularyDatabase;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;

import java.io.File;
import java.util.ArrayList;

import de.zalrerio.karteikarten.R;

public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final int position;

    /**
     * The clicked row for modes 0 and 1 and the dialog for mode 2; KeyEvent.Callback is a
     * supertype both share.
     */
    public final KeyEvent.Callback view;

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                int position = this.position;
                ChooserAdapter adapter = (ChooserAdapter)this.owner;
                int pos = position;
                String TAG = "FachChooser";
                Log.d(TAG, "onClick: Position " + pos + " , " + (String) adapter.items.get(position));

                AdOverlayLauncher parent = (AdOverlayLauncher)adapter.parent;
                // The first click selects this row, highlights it and enables OK.
                if(!parent.enabled) {
                    adapter.selected = (String)adapter.items.get(position);
                    ((LinearLayout)this.view).setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.row_selected));

                    parent.enabled = true;
                } else {
                    // With a selection active, clicking the same row clears it; clicking another
                    // row only repaints it white and keeps the earlier selection.
                    if(((String)adapter.selected).equals(adapter.items.get(position))) {
                        adapter.selected = "";
                        parent.enabled = false;
                    }


                    ((LinearLayout)this.view).setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
                }
                return;
            }
            case 1: {
                ChooserAdapter adapter1 = (ChooserAdapter)this.owner;
                adapter1.selected = (File)adapter1.items.get(this.position);
                if (((File)adapter1.selected).isDirectory()) {
                    FileChooser parent1 = (FileChooser)adapter1.parent;
                    // This compares the field position, not the local of mode 0. Row 0 leads to
                    // the parent of its file unless parent1.foldersHidden is set; any other directory is
                    // entered.
                    if (position == 0) {
                        if (!parent1.foldersHidden) {
                            parent1.navigateTo(((File)adapter1.selected).getParentFile());
                        }
                    } else {
                        parent1.navigateTo((File)adapter1.selected);
                    }
                } else {
                    FileChooser parent2 = (FileChooser)adapter1.parent;
                    // A second file click clears the flag and navigates to currentDir again.
                    if (parent2.selectDirectories) {
                        parent2.selectDirectories = false;
                        parent2.navigateTo(parent2.currentDir);
                    } else {
                        // The first file click highlights the row and arms the OK button.
                        int color = ContextCompat.getColor(adapter1.context, R.color.row_selected);
                        ((LinearLayout)this.view).setBackgroundColor(color);
                        parent2.selectDirectories = true;
                    }
                }
                return;
            }
            default: {
                ((androidx.appcompat.app.AlertDialog)this.view).dismiss();
                String[] whereArgs = new String[1];
                ItemActionListener listener = (ItemActionListener)this.owner;
                ArrayList subjects = ((Fragment_Home) listener.fragment).subjects;
                int position = this.position;
                // The id and database name are read by position before the adapter row is removed.
                int subjectID = ((SubjectEntry)subjects.get(position)).id;
                Fragment_Home home = (Fragment_Home) listener.fragment;
                String subjectDBname = ((SubjectEntry)home.subjects.get(position)).database;
                // Removal is followed by a change notice from position onward, so later rows
                // rebind to their new positions.
                home.adapter.itemList.remove(position);
                home.adapter.notifyItemRangeRemoved(position, 1);
                ListAdapter adapter = home.adapter;
                int size = adapter.itemList.size();
                adapter.notifyItemRangeChanged(position, size, null);
                SubjectDatabase databaseFaecher = home.subjectDatabase;
                Log.d("Database_Faecher",
                        "Fach wird in der Faecher.db gel\u00f6scht. Die Datenbank zum Fach ist noch existent.");
                SQLiteDatabase db = databaseFaecher.database;
                whereArgs[0] = String.valueOf(subjectID);
                // Deletes the subject row by _ID, with the id bound through whereArgs.
                db.delete("Fachliste", "_ID\t= ?", whereArgs);
                home.database = new VocabularyDatabase(home.activity, subjectDBname);
                VocabularyDatabase legacy = home.database;
                Log.d("Database_Fach", "Datenbank wird gel\u00f6scht.");
                // deleteDatabase is given the static databaseName, not subjectDBname directly.
                String name = VocabularyDatabase.databaseName;
                Context context = legacy.context;
                context.deleteDatabase(name);
                // The SQLite journal file is not removed by deleteDatabase here, so it is deleted separately
                File journal = new File(context.getDatabasePath(VocabularyDatabase.databaseName).getPath() + "-journal");
                if (journal.exists()) {
                    journal.delete();
                }
                return;
            }
        }
    }

    /**
     * Mode 2 only: the confirmation dialog is kept in view.
     */
    public ItemClickListener(ItemActionListener owner, androidx.appcompat.app.AlertDialog view, int position) {
        this.mode = 2;
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    /**
     * Used with modes 0 and 1 by ChooserAdapter.getView, with the row layout kept in view.
     */
    public ItemClickListener(ArrayAdapter owner, int position, LinearLayout view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

}
