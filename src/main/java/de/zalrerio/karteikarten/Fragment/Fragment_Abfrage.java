package de.zalrerio.karteikarten.Fragment;

import app.dataimport.ClickHandler;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import animation.FlipListener;

import androidx.appcompat.app.AlertDialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.AutoFitButton;
import de.zalrerio.karteikarten.Util.LineEditText;

import androidx.appcompat.app.AppCompatActivity;

import androidx.preference.PreferenceManager;

import app.vocab.VocabularyDatabase;

/**
 * Quiz screen for one lesson. It shows due cards stack by stack, turns a card over on "loesen" and
 * moves it between boxes on "negativ" and "positiv". Each card keeps a separate box and timestamp
 * for the term side and the meaning side; direction picks which side is asked.
 */
public class Fragment_Abfrage extends Fragment implements View.OnClickListener {
    // region [aktive Activity]
    public AppCompatActivity owner;
    // endregion
    // region [Referenz zu Activity, für OnClickListener]
    public AppCompatActivity hostActivity;
    // endregion
    // region [Verbindung zum Properties Verwalter]
    public SharedPreferences prefs;
    // endregion
    // region [sonstige Variablen]
    public String fach, lektion, direction, datenbank;

    public int colorExpression, colorMeaning, factor;
    public int id;
    // Aktuell abgefragter Stapel (-1 bis 5)
    public int step;
    /**
     * One entry per stack 0 to 5. Stack s is queried with sE[s] - 1, so stack 3 uses 167, and
     * stack -1 and stack 0 both use -1.
     */
    public final int[] sEBene = new int[]{0, 24, 48, 168, 336, 720};
    public Cursor cursor;
    public VocabularyDatabase vocabularyDb;
    /**
     * Timestamps of the card on screen. A value of 0 means that side has never been stamped, and
     * "negativ" treats that case specially on stack -1.
     */
    public long timeBegriff, timeBedeutung;
    // counter: Anzahl Karten im Cursor (-1 = Cursor erschöpft), wrongAnswers: Anzahl falscher Antworten
    public int counter, wrongAnswers;
    // endregion
    // region [Layout Elemente]
    public ConstraintLayout frontCard, backCard;
    public LineEditText editText_begriff, editText_bedeutung;
    public Button loesen, negativ, positiv;
    // endregion
    // region [Constructor]
    /**
     * Leerer Konstruktor, der für Systemabläufe benötigt wird.
     **/
    public Fragment_Abfrage() {
    }
    // endregion

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        hostActivity = (AppCompatActivity) getActivity();
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        owner = (AppCompatActivity) context;
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity);

        // "1" asks the term side first; any other value asks the meaning side first.
        direction = prefs.getString("pref_direction", "1");

        String Sfactor = prefs.getString("pref_factor", "3600");
        // The preference is stored as a string and must hold a decimal integer, otherwise parseInt
        // throws NumberFormatException.
        factor = Integer.parseInt(Sfactor);

        // Speichere die Farbinformationen in colorExpression
        colorExpression = prefs.getInt("pref_colorExpression", 0);

        // Speichere die Farbinformationen in colorMeaning
        colorMeaning = prefs.getInt("pref_colorMeaning", 0);

        // Speichere den Datensatz einer Karteikarte
        id = prefs.getInt("Id", -1);

        // Speichere das Fach
        fach = prefs.getString("Fach", "");

        // Speichere die Datenbank
        datenbank = prefs.getString("Datenbank", "");

        // Speichere den Lektionsname
        lektion = prefs.getString("Lektion", "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Erzeuge das Layout dieses Fragments
        View view = inflater.inflate(R.layout.fragment__abfrage_2, container, false);

        Log.d("Fragment_Abfrage", "onCreateView: ");

        // Layout Elemente mit dem Layout verbinden
        loesen = view.findViewById(R.id.button_loesen);
        negativ = view.findViewById(R.id.button_negativ);
        positiv = view.findViewById(R.id.button_positiv);
        frontCard = view.findViewById(R.id.card_front);
        backCard = view.findViewById(R.id.card_back);
        editText_begriff = view.findViewById(R.id.einfachetext_begriff);
        editText_bedeutung = view.findViewById(R.id.einfachtext_bedeutung);

        // Verhindere die Editierung des Textes
        editText_begriff.setCursorVisible(false);
        editText_begriff.setFocusable(false);
        editText_bedeutung.setCursorVisible(false);
        editText_bedeutung.setFocusable(false);

        // A color that matches none of the presets in applyColorScheme leaves the layout's own
        // backgrounds in place.
        applyColorScheme(frontCard, editText_begriff, colorExpression);
        applyColorScheme(backCard, editText_bedeutung, colorMeaning);

        // Setze einen Listener auf die Buttons
        loesen.setOnClickListener(this);
        negativ.setOnClickListener(this);
        positiv.setOnClickListener(this);

        return view;
    }
    /**
     * Macht die Textfelder wieder fokussierbar und den Cursor sichtbar.
     **/
    @Override
    public final void onDestroyView() {
        editText_begriff.setCursorVisible(true);
        editText_begriff.setFocusable(true);
        editText_bedeutung.setCursorVisible(true);
        editText_bedeutung.setFocusable(true);

        super.onDestroyView();
    }

    /**
     * Schließt die Datenbank. Vorher werden alle Karteikarten dieser Lektion, die noch in Box -1
     * liegen, mit dem aktuellen Zeitstempel in Box 1 gelegt.
     **/
    @Override
    public final void onPause() {
        super.onPause();

        Log.d("Fragment_Abfrage", "Die Datenbank wird geschlossen.");
        // This goes over every card of the lesson, not only the cards shown. Any side still in box
        // -1 moves to box 1, stamped with the current time in seconds, so no card of this lesson
        // stays in box -1 once this has run.
        Cursor boxCursor = vocabularyDb.db.rawQuery("Select * from Vokabelliste where Lektion = ?", new String[]{lektion});
        long now = System.currentTimeMillis() / 1000L;
        if (boxCursor.moveToFirst()) {
            do {
                if (boxCursor.getInt(boxCursor.getColumnIndex("BegriffBox")) == -1) {
                    vocabularyDb.updateTermProgress(boxCursor.getInt(boxCursor.getColumnIndex("_ID")), 1, now);
                }
                if (boxCursor.getInt(boxCursor.getColumnIndex("BedeutungBox")) == -1) {
                    vocabularyDb.updateMeaningProgress(boxCursor.getInt(boxCursor.getColumnIndex("_ID")), 1, now);
                }
            } while (boxCursor.moveToNext());
        }
        boxCursor.close();
        // The cursor is closed before the database it reads from.
        vocabularyDb.close();
    }

    /**
     * Mit onResume wird der Name der angeklickten Lektion im Titel angezeigt.
     * Außerdem am Ende wird die Datenbank geöffnet.
     **/
    @Override
    public final void onResume() {
        super.onResume();

        // Setze den Lernfachnamen & Lektionsname in den Titel
        Log.d("Fragment_Abfrage", "onResume: Name Lernfach und Lektion wird in Titel geschrieben");
        hostActivity.getSupportActionBar().setSubtitle(fach + ", " + lektion);

        Log.d("Fragment_Abfrage", "Die Datenbank wird geöffnet.");

        // Opens again the database that onPause closes.
        vocabularyDb.openDatabase();
    }
    /**
     * Setzt die Abfrage zurück, öffnet die Datenbank und zeigt die erste Karteikarte an.
     **/
    @Override
    public final void onStart() {
        // A new database object is created on every call.
        vocabularyDb = new VocabularyDatabase(hostActivity, datenbank);
        step = -1;
        // Counter -1 sends the first neue_Karte_anzeigen call into the branch that raises step, so
        // the first query is for stack 0. Stack -1 is queried only after five wrong answers.
        counter = -1;
        wrongAnswers = 0;

        vocabularyDb.openDatabase();
        neue_Karte_anzeigen();

        super.onStart();
    }

    /**
     * Setzt die Hintergrundfarben einer Kartenseite passend zur gewählten Farbe.
     * @param constraintLayout Layout der Kartenseite
     * @param editText_contentLayout Textfeld der Kartenseite
     * @param color gewählte Farbe
     **/
    public final void applyColorScheme(ConstraintLayout constraintLayout, LineEditText editText_contentLayout, int color) {
        Resources resources = getResources();
        // Each preset pairs a card background with a different text field background. A color that
        // matches none of the four presets changes neither view.
        if (color == ResourcesCompat.getColor(resources, R.color.card_yellow, null)){
            constraintLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_yellow));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_yellow_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_blue, null)){
            constraintLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_blue));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_blue_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_green, null)){
            constraintLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_green));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_green_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_red, null)){
            constraintLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.card_red));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(owner, R.color.white));
        }
    }
    /**
     * Zeigt die nächste fällige Karteikarte an. Die Stapel -1 bis 5 werden der Reihe nach
     * abgefragt. Sind alle Stapel leer, erscheint ein Hinweis.
     **/
    public final void neue_Karte_anzeigen() {
        Log.d("Fragment_Abfrage", "neue_Karte_anzeigen: ");
        final int[] sE = sEBene;

        // Nach fünf falschen Antworten wieder bei Stapel -1 beginnen
        if (wrongAnswers >= 5) {
            step = -1;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            if (direction.equals("1")) {
                // Stack -1 is queried with sE[0] - 1, which is -1. Counter is refreshed so the
                // code below works on this new cursor.
                cursor = vocabularyDb.queryDueTerms(step, sE[0] - 1, factor, lektion);
            } else {
                cursor = vocabularyDb.queryDueMeanings(step, sE[0] - 1, factor, lektion);
            }
            wrongAnswers = 0;
            counter = cursor.getCount();
            cursor.moveToFirst();
        }
        // Hier wird bestimmt, ob Frontsite der Karte oder Backsite der Karte zu sehen ist.
        if (counter > 0) {
            if (direction.equals("1")) {
                frontCard.setVisibility(View.VISIBLE);
                backCard.setVisibility(View.GONE);
            } else {
                frontCard.setVisibility(View.GONE);
                backCard.setVisibility(View.VISIBLE);
            }
            // Only the reveal button shows until the card is turned; both answer buttons stay
            // hidden.
            loesen.setVisibility(View.VISIBLE);
            negativ.setVisibility(View.GONE);
            positiv.setVisibility(View.GONE);
        }

        // Die neue Karteikarte anzeigen und ID speichern
        if (cursor != null && counter > 0) {
            id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_ID")));
            timeBegriff = cursor.getLong(cursor.getColumnIndex("BegriffTime"));
            timeBedeutung = cursor.getLong(cursor.getColumnIndex("BedeutungTime"));

            editText_begriff.setText(cursor.getString(cursor.getColumnIndex("Begriff")));
            editText_bedeutung.setText(cursor.getString(cursor.getColumnIndex("Bedeutung")));

            // In der letzten Zeile den Cursor schließen, sonst mit moveToNext eins weiter
            if (cursor.isLast()) {
                // Counter -1 makes the next call skip this closed cursor and move on to the next
                // stack.
                counter = -1;
                cursor.close();
            } else {
                cursor.moveToNext();
            }
        } else {
            // Reached when the current stack is empty or used up.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            cursor = null;
            step++;

            // Stacks run up to index 5 (sE.length - 1). Once step passes 5 the dialog appears, and
            // since step keeps rising, every later call shows it again.
            if (step <= sE.length - 1) {
                if (direction.equals("1")) {
                    cursor = vocabularyDb.queryDueTerms(step, sE[step] - 1, factor, lektion);
                } else {
                    cursor = vocabularyDb.queryDueMeanings(step, sE[step] - 1, factor, lektion);
                }
                // An empty result gives counter 0, so the recursive call moves straight on to the
                // next stack. The recursion is at most seven calls deep: stacks -1 to 5, then the
                // dialog.
                counter = cursor.getCount();
                cursor.moveToFirst();

                // Im nächsten Stapel weitersuchen
                neue_Karte_anzeigen();
            }// AlertDialog
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(owner);

                View dialogButtons = getLayoutInflater().inflate(R.layout.dialog_buttons_positiv, null);
                builder.setView(dialogButtons);
                // Not cancelable, so the dialog can only be left through b1.
                builder.setCancelable(false);
                builder.setTitle("Information");
                builder.setMessage("Es wurden alle zeitlich relevanten Lernkarten dieser Lektion abgefragt.\n\nLernen Sie sp\u00e4ter weiter ...");
                Dialog dialog = builder.create();

                AutoFitButton b1 = dialogButtons.findViewById(R.id.btn1);
                AutoFitButton b2 = dialogButtons.findViewById(R.id.btn2);
                AutoFitButton b3 = dialogButtons.findViewById(R.id.btn3);

                // Only the first of the three buttons is used.
                b2.setVisibility(View.GONE);
                b3.setVisibility(View.GONE);
                b1.setOnClickListener(new ClickHandler(this, 4, dialog));
                dialog.show();
            }
        }
    }
    /**
     * Steuert die Buttons Loesen, Negativ und Positiv.
     * Loesen dreht die Karteikarte um. Negativ legt die Karte zurück, Positiv rückt sie
     * einen Stapel weiter. Danach wird die nächste Karteikarte angezeigt.
     * @param view angeklickter Button
     **/
    @Override
    public final void onClick(View view) {
        ObjectAnimator animator1, animator2;

        if (view.getId() == R.id.button_loesen) {
            Log.d("Fragment_Abfrage", "onClick: loesen");

            if (direction.equals("1")) {
                animator1 = ObjectAnimator.ofFloat(frontCard, "rotationX", 0.0f, 90f);
                animator2 = ObjectAnimator.ofFloat(backCard, "rotationX", -90f, 0f);
            } else {
                animator1 = ObjectAnimator.ofFloat(backCard, "rotationX", 0.0f, 90f);
                animator2 = ObjectAnimator.ofFloat(frontCard, "rotationX", -90f, 0f);
            }
            // Each half turns 90 degrees in 150 ms, so a full turn takes 300 ms. The first half
            // speeds up and the second slows down, so they meet at the edge-on point.
            animator1.setDuration(150);
            animator1.setInterpolator(new AccelerateInterpolator());
            animator2.setDuration(150);
            animator2.setInterpolator(new DecelerateInterpolator());

            // Setze die Kameradistanz richtig
            float scale = frontCard.getWidth() * 5;
            // Camera distance is five times the card width; a card 400 px wide gives 2000. The
            // back card copies the value so both halves show the same perspective.
            frontCard.setCameraDistance(scale);
            backCard.setCameraDistance(frontCard.getCameraDistance());

            // Füge einen Listener hinzu, damit nach der ersten Drehung die zweite folgt.
            animator1.addListener(new FlipListener(this, animator2));
            animator1.start();
        }
        else if (view.getId() == R.id.button_negativ) {
            Log.d("Fragment_Abfrage", "onClick: negativ");

            // Counts wrong answers since the last restart. At five, the next card starts again
            // from stack -1.
            ++wrongAnswers;
            if (direction.equals("1")) {
                // A card on stack -1 whose side was never stamped (time 0) goes to box 1 with the
                // current time. Every other wrong answer sends the side back to box -1 with time
                // 0.
                if (step == -1 && timeBegriff == 0) {
                    vocabularyDb.updateTermProgress(id, 1, System.currentTimeMillis() / 1000);
                } else {
                    vocabularyDb.updateTermProgress(id, -1, 0);
                }
            } else {
                if (step == -1 && timeBedeutung == 0) {
                    vocabularyDb.updateMeaningProgress(id, 1, System.currentTimeMillis() / 1000);
                } else {
                    vocabularyDb.updateMeaningProgress(id, -1, 0);
                }
            }
            neue_Karte_anzeigen();
        }
        else if (view.getId() == R.id.button_positiv) {
            Log.d("Fragment_Abfrage", "onClick: positiv");

            // Karten aus Stapel 5 bleiben in Stapel 5
            int currentBegriffBox = 5;
            // Stack -1 goes to box 1, stacks 0 and 1 go to box 2, stacks 2 to 4 move up by one,
            // and stack 5 stays at 5.
            if (step <= 0) {
                currentBegriffBox = step + 2;
            } else if (step < 5) {
                currentBegriffBox = step + 1;
            }

            // Neuen Stapel mit aktuellem Zeitstempel speichern
            if (direction.equals("1")) {
                // Timestamps are seconds since the epoch, as in the other updates.
                vocabularyDb.updateTermProgress(id, currentBegriffBox, System.currentTimeMillis() / 1000);
            }
             else {
                vocabularyDb.updateMeaningProgress(id, currentBegriffBox, System.currentTimeMillis() / 1000);
            }
            neue_Karte_anzeigen();
        }
    }
}
