/*
 * Drives the quiz screen through the real activity. The CardsTest helpers seed a lesson with cards
 * and open its card list. openQuiz then clicks through to the quiz, answer flips and grades the
 * shown card, and term reads the box and time that grading left in Vokabelliste. The first three
 * tests compare these rows and the quiz's own fields with the box rules. The last test opens the
 * result chart instead and checks its per-box counts for both query directions, switching between
 * them through the pref_direction preference.
 */
package de.zalrerio.karteikarten;

import static de.zalrerio.karteikarten.CardsTest.card;
import static de.zalrerio.karteikarten.CardsTest.current;
import static de.zalrerio.karteikarten.CardsTest.idle;
import static de.zalrerio.karteikarten.CardsTest.openCardList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.vocab.VocabularyDatabase;
import com.github.mikephil.charting.data.PieEntry;
import de.zalrerio.karteikarten.Fragment.Fragment_Abfrage;
import de.zalrerio.karteikarten.Fragment.Fragment_Result;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The quiz and the learning state of a lesson, opened from its card list. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Clicks the single-selection button of the card list. If the destination is not
     * nav_einstellungen, the test fails here, before the cast to Fragment_Abfrage can throw.
     */
    static Fragment_Abfrage openQuiz(MainActivity activity) {
        activity.findViewById(R.id.karteiButton_AuswahlEinzel).performClick();
        idle();
        assertEquals(R.id.nav_einstellungen, activity.navController.getCurrentDestination().getId());
        return (Fragment_Abfrage) current(activity);
    }

    /** Turns the shown card and answers it; returns the id of the card answered. */
    static int answer(Fragment_Abfrage quiz, int button) {
        // The id has to be read before the grade click, because that click moves the fragment on
        // to the next card and changes quiz.id.
        int id = quiz.id;
        quiz.loesen.performClick();
        // Idling 400 ms lets the flip finish. The two asserts then prove the grade buttons are
        // shown before one is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, quiz.loesen.getVisibility());
        assertEquals(View.VISIBLE, quiz.positiv.getVisibility());
        quiz.getView().findViewById(button).performClick();
        return id;
    }

    /** BegriffBox and BegriffTime of a card. */
    static long[] term(MainActivity activity, int id) {
        // Opens and closes its own connection on each call, so every read sees what the quiz has
        // written so far. Only the first row is read, so _ID is taken to be unique, and a missing
        // id makes the cursor reads fail.
        VocabularyDatabase db = new VocabularyDatabase(activity, CardsTest.DB);
        db.openDatabase();
        Cursor c = db.db.rawQuery("Select BegriffBox, BegriffTime from Vokabelliste where _ID = ?", new String[] {"" + id});
        c.moveToFirst();
        long[] term = {c.getInt(0), c.getLong(1)};
        c.close();
        db.close();
        return term;
    }

    @Test
    public void rightMovesUpWrongGoesToMinusOneThenDoneDialog() {
        // Both cards start in box 0 with time 0, so both are new and due.
        MainActivity activity = openCardList(card("dog", "Hund", 0, 0L, 0), card("cat", "Katze", 0, 0L, 0));
        Fragment_Abfrage quiz = openQuiz(activity);
        assertEquals("Englisch, Lektion 1", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals(View.VISIBLE, quiz.frontCard.getVisibility());
        assertEquals(View.GONE, quiz.backCard.getVisibility());

        // Taken in seconds before any answer. The later checks of the form time >= now therefore
        // hold only if BegriffTime counts seconds.
        long now = System.currentTimeMillis() / 1000;
        int right = answer(quiz, R.id.button_positiv);
        assertEquals(View.VISIBLE, quiz.loesen.getVisibility());
        assertEquals(View.VISIBLE, quiz.frontCard.getVisibility());
        int wrong = answer(quiz, R.id.button_negativ);
        // Worked case: the right answer moves box 0 to 2 and stamps the time. The wrong answer
        // goes to -1 and keeps time 0 until the pause handling below.
        assertEquals(2, term(activity, right)[0]);
        assertTrue(term(activity, right)[1] >= now);
        assertEquals(-1, term(activity, wrong)[0]);
        assertEquals(0, term(activity, wrong)[1]);

        // None due any more: the dialog, whose button goes back; box -1 becomes box 1 on pause.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("alle zeitlich relevanten Lernkarten"));
        // Leaving the quiz through the dialog pauses it. That pause turns box -1 into box 1 with a
        // fresh time, as the next asserts show.
        dialog.findViewById(R.id.btn1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.nav_fach_karteiliste, activity.navController.getCurrentDestination().getId());
        assertEquals(1, term(activity, wrong)[0]);
        assertTrue(term(activity, wrong)[1] >= now);
    }

    @Test
    public void positiveMovesEachStackAsTheBoxRulesSay() {
        // Boxes 0 to 5, all asked long ago, so every card is due on its stack.
        MainActivity activity = openCardList(card("a", "A", 0, 1L, 0), card("b", "B", 1, 1L, 0),
                card("c", "C", 2, 1L, 0), card("d", "D", 3, 1L, 0), card("e", "E", 4, 1L, 0), card("f", "F", 5, 1L, 0));
        Fragment_Abfrage quiz = openQuiz(activity);
        // after[n] is the expected box for a card that starts in box n: 0 and 1 go to 2, 2 to 3, 3
        // to 4, 4 to 5, and 5 stays at 5.
        int[] after = {2, 2, 3, 4, 5, 5};
        int[] ids = new int[6];
        for (int n = 0; n < 6; n++) {
            ids[n] = answer(quiz, R.id.button_positiv);
        }
        for (int n = 0; n < 6; n++) {
            // Cards are asked stack by stack, so the n-th answered card was in box n.
            assertEquals(after[n], term(activity, ids[n])[0]);
        }
    }

    @Test
    public void fiveWrongAnswersRestartAtStackMinusOne() {
        // Six new cards, so five wrong answers still leave one card unanswered when the quiz has
        // already switched to stack -1.
        MainActivity activity = openCardList(card("a", "A", 0, 0L, 0), card("b", "B", 0, 0L, 0),
                card("c", "C", 0, 0L, 0), card("d", "D", 0, 0L, 0), card("e", "E", 0, 0L, 0), card("f", "F", 0, 0L, 0));
        Fragment_Abfrage quiz = openQuiz(activity);
        for (int n = 0; n < 5; n++) {
            answer(quiz, R.id.button_negativ);
        }
        assertEquals(-1, quiz.step);
        // Stack -1: right goes to box 1, and wrong on a side never stamped goes to box 1 as well.
        int right = answer(quiz, R.id.button_positiv);
        int wrong = answer(quiz, R.id.button_negativ);
        assertEquals(1, term(activity, right)[0]);
        assertEquals(1, term(activity, wrong)[0]);
        // A time above 0 shows that a wrong answer on stack -1 stamps the card. A first wrong
        // answer, as in the first test, leaves the time at 0.
        assertTrue(term(activity, wrong)[1] > 0);
    }

    /**
     * Reads the first six chart entries in slice order: box 5, 4, 3, 2, 1, then new. With fewer
     * than six entries, get throws.
     */
    static float[] counts(Fragment_Result result) {
        float[] counts = new float[6];
        for (int n = 0; n < 6; n++) {
            counts[n] = result.entries.get(n).value;
        }
        return counts;
    }

    @Test
    public void chartCountsCardsPerBoxInBothDirections() {
        // Worked counts: in the first direction, d in box 5 gives 1, b and c in box 1 give 2, a in
        // box 0 gives one new card, and e in box -1 is left out. The last argument of card acts as
        // the box for the other direction: a and b give box 5 = 2, c gives box 4 = 1, e gives box
        // 2 = 1, and d gives new = 1.
        MainActivity activity = openCardList(card("a", "A", 0, 0L, 5), card("b", "B", 1, 0L, 5),
                card("c", "C", 1, 0L, 4), card("d", "D", 5, 0L, 0), card("e", "E", -1, 0L, 2));
        // The back button of the card list leads to the result screen, which the cast below
        // expects.
        activity.findViewById(R.id.fach_karteiliste_button_zurueck).performClick();
        idle();
        Fragment_Result result = (Fragment_Result) current(activity);
        assertEquals("Englisch, Lektion 1", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Box 5", ((PieEntry) result.entries.get(0)).label);
        // Box 5, 4, 3, 2, 1, neu; box -1 is in no slice.
        assertEquals("[1.0, 0.0, 0.0, 0.0, 2.0, 1.0]", java.util.Arrays.toString(counts(result)));
        assertEquals("Modus: Begriff ➔ Bedeutung", result.pieChart.getDescription().text);
        // The formatter writes a plural for 2 and a singular for 1. It writes nothing for 0, so
        // empty slices carry no label.
        assertEquals("2 Karten", result.dataSet.valueFormatter.getFormattedValue(2f));
        assertEquals("1 Karte", result.dataSet.valueFormatter.getFormattedValue(1f));
        assertEquals("", result.dataSet.valueFormatter.getFormattedValue(0f));
        // Lays out and draws the chart into a bitmap so its render path runs at least once.
        // Nothing in the output is checked.
        result.pieChart.layout(0, 0, 400, 400);
        result.pieChart.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // commit writes the preference synchronously before navigating, so the rebuilt result
        // fragment reads direction 2.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_direction", "2").commit();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_restartUnfinished));
        idle();
        result = (Fragment_Result) current(activity);
        // Matches the second-direction counts traced above.
        assertEquals("[2.0, 1.0, 0.0, 1.0, 0.0, 1.0]", java.util.Arrays.toString(counts(result)));
        assertEquals("Modus: Bedeutung ➔ Begriff", result.pieChart.getDescription().text);
    }
}
