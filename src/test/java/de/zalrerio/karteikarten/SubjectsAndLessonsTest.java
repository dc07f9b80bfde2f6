/*
 * Drives the home screen's subject list and a subject's lesson list only through the UI: the FAB
 * dialog, swipes with real touch events, taps on the uncovered row buttons and clicks on rows.
 * rows lays the RecyclerView out at 480×800 so its view holders exist, and reads each row's text.
 * query then checks the database files directly with a separate read-only connection. Every test
 * starts from a fresh activity created in the @Before method.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;

/** Subjects on the home screen and the lessons of a subject. */
@RunWith(RobolectricTestRunner.class)
public class SubjectsAndLessonsTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = MainActivityTest.start();
    }

    void idle() {
        // Idling for one second also runs delayed posts, for example animations started by a swipe
        // or a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the screen currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    RecyclerView list() {
        // The lesson screen has its own list id, and every other screen uses recyclerview.
        return current().getView().findViewById(current() instanceof Fragment_Fach_Lektionen ? R.id.lektionsliste : R.id.recyclerview);
    }

    List<String> rows() {
        RecyclerView list = list();
        // Measuring and laying out creates the view holders. A row that doesn't fit into 800 px
        // has none, and the cast below would then throw, so the tests keep their lists short.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's itemView has to be a TextView itself.
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    /** FAB, type the name, OK. */
    void add(String name) {
        current().getView().findViewById(R.id.karteiButton_Plus).performClick();
        // The latest dialog is the one the FAB opened. Name and OK are both taken from it.
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.editText_dialog);
        field.setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
    }

    static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same for every event, and x and y are in the list's own
        // coordinates.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Swipes the row by dx with real touch events; returns the row's middle height. */
    static float swipe(RecyclerView list, int position, float dx) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Touches at the middle of the row.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Ten equal steps with a draw after each one, so the swipe drawing runs during the move.
        // For dx = 300 the moves go to +30, +60, …, +300.
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x + dx * i / 10, y);
            list.draw(canvas);
        }
        touch(list, MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.draw(canvas);
        return y;
    }

    /** Swipes the row by dx and taps the button it uncovers (left button for dx > 0). */
    static void swipeAndTap(RecyclerView list, int position, float dx) {
        float y = swipe(list, position, dx);
        // A right swipe uncovers the left button and a left swipe the right one. The tap lands 10
        // px inside the edge, at the row's height.
        float buttonX = dx > 0 ? 10 : list.getWidth() - 10;
        touch(list, MotionEvent.ACTION_DOWN, buttonX, y);
        touch(list, MotionEvent.ACTION_UP, buttonX, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void swipeAndTap(String row, float dx) {
        // A missing row gives index -1, and finding its holder then fails.
        swipeAndTap(list(), rows().indexOf(row), dx);
    }

    void rename(String row, String name) {
        // A swipe to the right uncovers rename. The dialog must come prefilled with the old name.
        swipeAndTap(row, 300);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.textNeueLektion);
        assertEquals(row, field.getText().toString());
        field.setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPos).performClick();
        idle();
    }

    void delete(String row) {
        // A swipe to the left uncovers delete. buttonNeutral is the button that confirms it.
        swipeAndTap(row, -300);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNeutral).performClick();
        idle();
    }

    void open(String row) {
        list().findViewHolderForAdapterPosition(rows().indexOf(row)).itemView.performClick();
        idle();
    }

    List<String> query(String file, String sql) {
        // A read-only connection of its own, separate from the app's. Only column 0 is collected,
        // as strings.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath(file).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(sql, null);
        List<String> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return result;
    }

    @Test
    public void subjectsAddOpenRenameDelete() {
        add("Mathe");
        add("Bio");
        assertEquals(List.of("Bio", "Mathe"), rows());
        // Each subject is stored together with a database file named after it plus ".db".
        assertEquals(List.of("Bio|Bio.db", "Mathe|Mathe.db"), query("Faecher.db", "SELECT Fach || '|' || Datenbank FROM Fachliste ORDER BY Fach"));

        open("Mathe");
        assertEquals(R.id.nav_fach_lektionen, activity.navController.getCurrentDestination().getId());
        assertEquals("Mathe.db", PreferenceManager.getDefaultSharedPreferences(activity).getString("Datenbank", ""));
        assertTrue(activity.getDatabasePath("Mathe.db").exists());
        // Back returns to the subject list, where rename and delete swipe their rows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        rename("Mathe", "Physik");
        assertEquals(List.of("Bio", "Physik"), rows());
        assertEquals(List.of("Physik.db"), query("Faecher.db", "SELECT Datenbank FROM Fachliste WHERE Fach = 'Physik'"));
        assertTrue(activity.getDatabasePath("Physik.db").exists());
        // Renaming also renames the database file, so the old file is gone.
        assertFalse(activity.getDatabasePath("Mathe.db").exists());

        delete("Physik");
        assertEquals(List.of("Bio"), rows());
        assertEquals(List.of("Bio"), query("Faecher.db", "SELECT Fach FROM Fachliste"));
        // Deleting removes the database file as well as the Fachliste row.
        assertFalse(activity.getDatabasePath("Physik.db").exists());
    }

    @Test
    public void subjectNameRules() {
        add("ab");
        assertEquals("Bezeichnung Lernfach zu kurz (benutze mindestens 3 Zeichen)", ShadowToast.getTextOfLatestToast());
        // Worked case: "Kap. 1!" is stored as "Kap_ 1_", with the dot and the exclamation mark
        // turned into underscores. Adding "Kap_ 1_" then collides with it.
        add("Kap. 1!");
        add("Kap_ 1_");
        assertEquals("Lernfach existiert bereits", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Kap_ 1_|Kap_ 1_.db"), query("Faecher.db", "SELECT Fach || '|' || Datenbank FROM Fachliste"));
    }

    void openLessons() {
        add("Mathe");
        open("Mathe");
        assertEquals("Mathe", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void lessonsAddRenameDeleteOpen() {
        openLessons();
        current().getView().findViewById(R.id.karteiButton_Plus).performClick();
        // The FAB dialog comes prefilled with "Lektion", and OK without editing adds that lesson.
        assertEquals("Lektion", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText_dialog)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        add("Verben");
        add("Nomen");
        assertEquals(List.of("Lektion", "Nomen", "Verben"), rows());
        ((Fragment_Fach_Lektionen) current()).database.insertVocabulary("Verben", "gehen", "to go");

        // "Tun.wort" becomes "Tun_wort". Both Vokabelliste rows whose lesson starts with T carry
        // the new name, the one added by insertVocabulary among them.
        rename("Verben", "Tun.wort");
        assertEquals(List.of("Lektion", "Nomen", "Tun_wort"), rows());
        assertEquals(List.of("Tun_wort", "Tun_wort"), query("Mathe.db", "SELECT Lektion FROM Vokabelliste WHERE Lektion LIKE 'T%'"));

        delete("Nomen");
        assertEquals(List.of("Lektion", "Tun_wort"), rows());
        // Deleting a lesson removes all of its Vokabelliste rows.
        assertEquals(0, query("Mathe.db", "SELECT Lektion FROM Vokabelliste WHERE Lektion = 'Nomen'").size());

        open("Tun_wort");
        assertEquals(R.id.nav_fach_karteiliste, activity.navController.getCurrentDestination().getId());
        // Opening a lesson stores its name under the preference key Lektion.
        assertEquals("Tun_wort", PreferenceManager.getDefaultSharedPreferences(activity).getString("Lektion", ""));
    }

    @Test
    public void lessonRenameRules() {
        openLessons();
        add("Verben");
        add("Nomen");
        // A name shorter than three characters is refused with a toast.
        rename("Verben", "ab");
        assertEquals("Bezeichnung Lektion zu kurz (benutze mindestens 3 Zeichen)", ShadowToast.getTextOfLatestToast());
        rename("Verben", "Nomen");
        assertEquals("Lektion existiert bereits", ShadowToast.getTextOfLatestToast());
        // Both refused renames leave the list unchanged.
        assertEquals(List.of("Nomen", "Verben"), rows());
    }
}
