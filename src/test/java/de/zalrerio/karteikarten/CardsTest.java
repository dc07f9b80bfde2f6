/*
 * Drives the card list of one lesson through the real activity. The static helpers write cards
 * straight into the lesson table, open the card list the way a user would, and read the table back
 * as a short string. Each test can then check both the screen and the stored rows. Every tap or
 * navigation is followed by idle(), because the work it posts to the main looper stays pending
 * until then and the asserts would see the old state.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vocab.VocabularyDatabase;
import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Karteiliste;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cards of a lesson, reached from the start screen through the lesson list. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * The helpers write and read this database file, and it is also stored as the Datenbank
     * preference, so the app opens the same file.
     */
    static final String DB = "Englisch.db";

    /**
     * Robolectric's main looper does not run posted tasks by itself; this runs all that are
     * queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A card of "Lektion 1": term, meaning, box and time of both sides. */
    static Object[] card(String term, String meaning, int termBox, long termTime, int meaningBox) {
        // The order of the array matters: openCardList casts index 0 and 1 to String, 2 and 4 to
        // Integer and 3 to Long, so a literal of the wrong type fails with a ClassCastException;
        // index 3 is the time for both sides.
        return new Object[] {term, meaning, termBox, termTime, meaningBox};
    }

    /** Starts the app, stores the cards and opens the lesson's card list by tapping the lesson. */
    static MainActivity openCardList(Object[]... cards) {
        // start() also prepares external storage, so the app is running before its database is
        // written here.
        MainActivity activity = MainActivityTest.start();
        VocabularyDatabase db = new VocabularyDatabase(activity, DB);
        db.openDatabase();
        for (Object[] c : cards) {
            ContentValues v = new ContentValues();
            v.put("Lektion", "Lektion 1");
            v.put("Begriff", (String) c[0]);
            v.put("Bedeutung", (String) c[1]);
            v.put("BegriffBox", (Integer) c[2]);
            v.put("BegriffTime", (Long) c[3]);
            v.put("BedeutungBox", (Integer) c[4]);
            v.put("BedeutungTime", (Long) c[3]);
            db.db.insert("Vokabelliste", null, v);
        }
        // The helper's connection is closed before the app opens its own on the same file.
        db.close();
        // commit writes synchronously, so Fach and Datenbank are in place before the lesson list
        // is built right after.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("Fach", "Englisch").putString("Datenbank", DB).commit();
        activity.navController.navigate(R.id.nav_fach_lektionen);
        idle();
        RecyclerView lessons = activity.findViewById(R.id.lektionsliste);
        // Every seeded card carries Lektion 1, and the tap goes to the first row of the lesson
        // list.
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.nav_fach_karteiliste, activity.navController.getCurrentDestination().getId());
        // On the card list the drawer's quiz and learning-state items are enabled.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_einstellungen).isEnabled());
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_restartUnfinished).isEnabled());
        return activity;
    }

    static Fragment current(MainActivity activity) {
        // The nav host keeps its destinations in the child manager, and the primary navigation
        // fragment there is the screen shown; findFragmentById alone would return only the host.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Rows of the lesson as "term=meaning:termBox". */
    static String rows(MainActivity activity) {
        VocabularyDatabase db = new VocabularyDatabase(activity, DB);
        db.openDatabase();
        // Rows come in _ID order, so a newly added card shows after the seeded ones; BegriffBox is
        // read so that an edit can be seen to keep the box.
        Cursor c = db.db.rawQuery("Select Begriff, Bedeutung, BegriffBox from Vokabelliste order by _ID", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append('=').append(c.getString(1)).append(':').append(c.getInt(2)).append(' ');
        }
        c.close();
        db.close();
        // trim removes the trailing space; an empty table gives an empty string.
        return rows.toString().trim();
    }

    static void enter(MainActivity activity, String term, String meaning, int button) {
        // Precondition: the card editor is showing. After the click, for save and cancel alike,
        // the app must be back on the card list.
        assertEquals(R.id.nav_fach_karteikarte, activity.navController.getCurrentDestination().getId());
        ((EditText) activity.findViewById(R.id.einfachetext_begriff)).setText(term);
        ((EditText) activity.findViewById(R.id.einfachtext_bedeutung)).setText(meaning);
        activity.findViewById(button).performClick();
        idle();
        assertEquals(R.id.nav_fach_karteiliste, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void addEditAndDeleteCards() {
        MainActivity activity = openCardList(card("dog", "Hund", 3, 5L, 0));
        assertEquals("Englisch, Lektion 1", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.karteiliste);
        assertEquals(1, list.getAdapter().getItemCount());

        // Add: a new card goes into the lesson; cancel writes nothing.
        activity.findViewById(R.id.karteiButton_Plus).performClick();
        idle();
        enter(activity, "cat", "Katze", R.id.button_speichern);
        activity.findViewById(R.id.karteiButton_Plus).performClick();
        idle();
        enter(activity, "cow", "Kuh", R.id.button_abbrechen);
        // The new card starts in box 0 while the seeded dog keeps box 3.
        assertEquals("dog=Hund:3 cat=Katze:0", rows(activity));
        // Looked up again after coming back from the editor, since the earlier reference belonged
        // to the list shown before it.
        list = activity.findViewById(R.id.karteiliste);
        assertEquals(2, list.getAdapter().getItemCount());

        // Edit: tapping the first card opens it filled; saving changes the texts only.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("Hund", ((TextView) activity.findViewById(R.id.einfachtext_bedeutung)).getText().toString());
        enter(activity, "dog", "der Hund", R.id.button_speichern);
        assertEquals("dog=der Hund:3 cat=Katze:0", rows(activity));

        // Delete: a row swiped to the right uncovers no button (cards have no rename); swiped to
        // the left, its "Löschen" button removes the row.
        Fragment_Fach_Karteiliste fragment = (Fragment_Fach_Karteiliste) current(activity);
        list = activity.findViewById(R.id.karteiliste);
        SubjectsAndLessonsTest.swipe(list, 1, 300);
        assertNull(fragment.simpleItemTouchCallback.openHolder);
        SubjectsAndLessonsTest.swipeAndTap(list, 1, -300);
        // Row 1 was cat, so only dog remains in the table and in the fragment's adapter.
        assertEquals("dog=der Hund:3", rows(activity));
        assertEquals(1, fragment.adapter.getItemCount());

        // The back button leads to the learning state.
        activity.findViewById(R.id.fach_karteiliste_button_zurueck).performClick();
        idle();
        assertEquals(R.id.nav_restartUnfinished, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void emptyFirstCardPromptIsShownOnce() {
        // A single card with empty term and meaning makes the list show its prompt while opening,
        // so the dialog is already up when openCardList returns.
        MainActivity activity = openCardList(card("", "", 0, 0L, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("noch kein Lernkarte"));

        // This button closes the prompt and opens the editor, which enter() then requires.
        dialog.findViewById(R.id.lernmethode_button1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        enter(activity, "", "", R.id.button_abbrechen);
        // Back on the list with the card still empty: no second prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        ((RecyclerView) activity.findViewById(R.id.karteiliste)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        enter(activity, "house", "Haus", R.id.button_speichern);
        assertEquals("house=Haus:0", rows(activity));
    }
}
