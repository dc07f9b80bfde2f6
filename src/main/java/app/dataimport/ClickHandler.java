/*
 * Turns a click into one of seven actions chosen by kind, with owner and target holding that
 * kind's objects, which onClick casts back. Kind 0 opens a folder in the file chooser. Kinds 1 to
 * 3 store the clicked card, lesson or subject in shared preferences under Id, Fach and Datenbank,
 * plus Lektion for kinds 1 and 2, then navigate to the next screen. Kinds 4 and 5 dismiss a dialog
 * and navigate, and any other kind dismisses a dialog and clears the app's user data.
 */
package app.dataimport;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import adapters.CardViewHolder;
import adapters.LessonViewHolder;
import adapters.SubjectViewHolder;
import app.bridge.ActionDispatcher;
import app.home.handlers.ShareFileListener;
import app.vocab.SubjectEntry;
import app.vocab.VocabEntry;
import lessons.LessonClickListener;

import de.zalrerio.karteikarten.Fragment.Fragment_Abfrage;
import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Karteiliste;
import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;
import de.zalrerio.karteikarten.Fragment.Fragment_More;
import de.zalrerio.karteikarten.R;

import java.io.File;

import androidx.preference.PreferenceManager;


import androidx.appcompat.app.AlertDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a ChooserAdapter, a row view holder or a fragment, depending on kind.
     */
    public final Object owner;
    /**
     * Holds the File to open, the listener that leads to the fragment, or the AlertDialog to
     * dismiss; kinds 1 to 3 do nothing when it is null.
     */
    public final Object target;

    public ClickHandler(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FileChooser) ((ChooserAdapter) this.owner).parent).navigateTo((File) this.target);
                return;
            case 1:
                {
                    // getAdapterPosition() returns -1 while the holder is not bound to a position,
                    // for example during a pending layout, and such clicks are dropped.
                    int position = ((CardViewHolder) this.owner).getAdapterPosition();
                    if (position != -1) {
                        ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        if (dispatcher != null) {
                            Log.d("Fragment_Fach_Karteiliste", "onItemClick: AdapterView Position " + position);
                            Fragment_Fach_Karteiliste fragment = (Fragment_Fach_Karteiliste) dispatcher.target;
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so reads made after the navigation already see
                            // the new values.
                            SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
                            // position indexes fragment.items, so that list must still match what
                            // the adapter shows, or another card's id is stored.
                            editor.putInt("Id", ((VocabEntry) fragment.items.get(position)).id);
                            editor.putString("Fach", fragment.Fach);
                            editor.putString("Datenbank", fragment.DBName);
                            editor.putString("Lektion", fragment.Lektion);
                            editor.apply();
                            Navigation.findNavController(fragment.activity, R.id.nav_host_fragment).navigate(R.id.nav_fach_karteikarte, null);
                        }
                    }
                    return;
                }
            case 2:
                {
                    int position = ((LessonViewHolder) this.owner).getAdapterPosition();
                    if (position != -1) {
                        LessonClickListener dispatcher = (LessonClickListener) this.target;
                        if (dispatcher != null) {
                            Log.d("Fragment_Fach_Lektionen", "onItemClick: AdapterView Position " + position);
                            Fragment_Fach_Lektionen fragment = (Fragment_Fach_Lektionen) dispatcher.target;
                            SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
                            editor.putInt("Id", ((VocabEntry) fragment.lessons.get(position)).id);
                            editor.putString("Fach", fragment.Fach);
                            editor.putString("Datenbank", fragment.DBName);
                            // Unlike kind 1, which copies the fragment's current Lektion, this
                            // takes the lesson name from the clicked entry.
                            editor.putString("Lektion", ((VocabEntry) fragment.lessons.get(position)).lesson);
                            editor.apply();
                            Navigation.findNavController(fragment.activity, R.id.nav_host_fragment).navigate(R.id.nav_fach_karteiliste, null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    int position = ((SubjectViewHolder) this.owner).getAdapterPosition();
                    if (position != -1) {
                        ShareFileListener dispatcher = (ShareFileListener) this.target;
                        if (dispatcher != null) {
                            Log.d("Fragment_Home", "onItemClick: AdapterView Position " + position);
                            Fragment_Home fragment = dispatcher.home;
                            // This first refreshes fragment.sharedPreferences from the default
                            // preferences. No Lektion key is written here, so an earlier value
                            // stays in place.
                            SharedPreferences.Editor editor = (fragment.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.activity)).edit();
                            editor.putInt("Id", ((SubjectEntry) fragment.subjects.get(position)).id);
                            editor.putString("Fach", ((SubjectEntry) fragment.subjects.get(position)).subject);
                            editor.putString("Datenbank", ((SubjectEntry) fragment.subjects.get(position)).database);
                            editor.apply();
                            Navigation.findNavController(fragment.activity, R.id.nav_host_fragment).navigate(R.id.nav_fach_lektionen, null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    ((AlertDialog) this.target).dismiss();
                    Navigation.findNavController(((Fragment_Abfrage) this.owner).hostActivity, R.id.nav_host_fragment).navigateUp();
                    return;
                }
            case 5:
                ((AlertDialog) this.target).dismiss();
                Navigation.findNavController(((Fragment_Fach_Karteiliste) this.owner).activity, R.id.nav_host_fragment).navigate(R.id.nav_fach_karteikarte, null);
                return;
            default:
                {
                    ((AlertDialog) this.target).dismiss();
                    Fragment_More fragment = (Fragment_More) this.owner;
                    // "activity" is the ACTIVITY_SERVICE name. clearApplicationUserData() wipes
                    // the app's data, and the system then stops the app.
                    Log.d("Fragment_More", "clearAppData: ");
                    ((ActivityManager) fragment.context.getSystemService("activity")).clearApplicationUserData();
                    return;
                }
        }
    }
}
