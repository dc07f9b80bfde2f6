package de.zalrerio.karteikarten.Fragment;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;


import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.LineEditText;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.Navigation;

import androidx.preference.PreferenceManager;

import app.vocab.VocabularyDatabase;

/**
 * Edit screen for a single card. A negative stored Id creates a new card; otherwise the existing
 * card is loaded and updated. Both buttons end by navigating back.
 */
public class Fragment_Fach_Karteikarte extends Fragment implements View.OnClickListener {
    // region [Verbindung zum Properties Verwalter]
    public SharedPreferences prefs;
    // endregion
    // region [Referenz zu Activity, für OnClickListener]
    public AppCompatActivity hostListener;
    public AppCompatActivity hostActivity;
    // endregion
    // region [Variablen]
    public String fach, lektion, begriffInput, datenbank;
    public int colorExpression, colorMeaning;
    public int id;
    // true, wenn eine neue Karteikarte angelegt wird
    public boolean isNewButtonAdded = false;
    public VocabularyDatabase vocabularyDb;
    // endregion
    // region [Layout Elemente]
    public ConstraintLayout layout_begriff, layout_bedeutung;
    public de.zalrerio.karteikarten.Util.LineEditText editText_begriffInput, editText_bedeutung;
    // endregion
    // region [Constructor]
    /**
     * Leerer Konstruktor, der für Systemabläufe benötigt wird.
     **/
    public Fragment_Fach_Karteikarte() {
    }
    // endregion


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) getActivity();
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        hostListener = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        prefs = PreferenceManager.getDefaultSharedPreferences(hostActivity);

        // Speichere die Farbinformationen
        colorExpression = prefs.getInt("pref_colorExpression", 0);
        colorMeaning = prefs.getInt("pref_colorMeaning", 0);

        // Datensatz-ID der Karteikarte, -1 bei einer neuen Karteikarte
        id = prefs.getInt("Id", -1);

        // Speichere das Fach
        fach = prefs.getString("Fach", "");

        // Speichere die Datenbank
        datenbank = prefs.getString("Datenbank", "");

        // Selektiere eine bestehende Lektion
        lektion = prefs.getString("Lektion", "");

        // Ohne gültige ID wird eine neue Karteikarte angelegt
        if (id < 0) {
            // This is decided once from the stored Id and does not change while the screen is
            // open.
            isNewButtonAdded = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Erzeuge das Layout dieses Fragments
        View view = inflater.inflate(R.layout.fragment__karteikarte_abfragen_2, container, false);

        Log.d("Fragment_Fach_Karteikarte", "onCreateView: ");

        // Definiere
        Button abbrechen, speichern;
        layout_begriff = view.findViewById(R.id.card_front);
        layout_bedeutung = view.findViewById(R.id.card_back);
        editText_begriffInput = view.findViewById(R.id.einfachetext_begriff);
        editText_bedeutung = view.findViewById(R.id.einfachtext_bedeutung);
        abbrechen = view.findViewById(R.id.button_abbrechen);
        speichern = view.findViewById(R.id.button_speichern);

        applyColorScheme(layout_begriff, editText_begriffInput, colorExpression);
        applyColorScheme(layout_bedeutung, editText_bedeutung, colorMeaning);

        // Setze einen Listener auf die Buttons
        speichern.setOnClickListener(this);
        abbrechen.setOnClickListener(this);

        // Öffne die Datenbank
        vocabularyDb = new VocabularyDatabase(hostActivity, datenbank);
        // The database is opened when the view is built; onPause closes it and onResume opens it again.
        vocabularyDb.openDatabase();

        // Bei einer bestehenden Karteikarte die Texte laden
        if (!isNewButtonAdded) {

            String query = "Select * from Vokabelliste where _ID = " + String.valueOf(id);
            Cursor cursor = vocabularyDb.db.rawQuery(query, null);

            if (cursor != null) {
                // If no row matches, both fields stay empty; if several match, the last row's
                // texts remain.
                while (cursor.moveToNext()) {
                    editText_begriffInput.setText(cursor.getString(cursor.getColumnIndex("Begriff")));
                    editText_bedeutung.setText(cursor.getString(cursor.getColumnIndex("Bedeutung")));
                }
                cursor.close();
            }
        }
        return view;
    }

    /**
     * Hier wird die Datenbank geschlossen.
     **/
    @Override
    public final void onPause() {
        super.onPause();

        Log.d("Fragment_Fach_Karteikarte", "Die Datenbank wird geschlossen.");

        // Schließe am Ende
        vocabularyDb.close();
    }

    /**
     * Mit onResume wird der Name der angeklickten Lektion im Titel angezeigt.
     * Außerdem am Ende wird die Datenbank geöffnet.
     **/
    @Override
    public final void onResume() {
        super.onResume();

        // Setze das Lernfach und Lektionen als Titel
        Log.d("Fragment_Fach_Karteikarte", "onResume: Name Lernfach und Lektion wird in Titel geschrieben");
        hostActivity.getSupportActionBar().setSubtitle(fach + ", " + lektion);

        Log.d("Fragment_Fach_Karteikarte", "Die Datenbank wird geöffnet.");
        // Öffne die Datenbank wieder
        vocabularyDb.openDatabase();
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
        if (color == ResourcesCompat.getColor(resources, R.color.card_yellow, null)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_yellow));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_yellow_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_blue, null)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_blue));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_blue_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_green, null)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_green));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_green_light));
        }
        if (color == ResourcesCompat.getColor(getResources(), R.color.card_red, null)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.card_red));
            editText_contentLayout.setBackgroundColor(ContextCompat.getColor(hostListener, R.color.white));
        }    }
    /**
     * Blendet das VirtualKeyboard aus. Beim Button Speichern wird die Karteikarte neu angelegt
     * oder die bestehende aktualisiert. Danach wird zurücknavigiert.
     * @param view angeklickter Button
     **/
    @Override
    public final void onClick(View view) {
        Log.d("Fragment_Fach_Karteikarte", "onClick: ");

        // Hiding the keyboard can fail, for example when getCurrentFocus returns null because no
        // view has focus. The exception is only logged, so saving and navigating back still
        // happen.
        try {
            Log.d("Fragment_Fach_Karteikarte", "onClick: VirtualKeyboard ausblenden");

            // Verstecke das VirtualKeyboard
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 0);

        } catch (Exception d) {
            Log.d("Fragment_Fach_Karteikarte", "onClick: Error: " + d);
        }
        // Inhalt der Datenbank hinzufügen
        if (view.getId() == R.id.button_speichern) {

            // The texts are saved exactly as typed, empty strings included.
            begriffInput = editText_begriffInput.getText().toString();
            String inhaltBedeutungInput = editText_bedeutung.getText().toString();

            // New cards go into the current lesson. For an existing card only the two texts are
            // written; its lesson, boxes and times stay as they were.
            if (isNewButtonAdded) {
                vocabularyDb.insertVocabulary(lektion, begriffInput, inhaltBedeutungInput);
            } else {
                ContentValues values = new ContentValues();
                values.put("Begriff", begriffInput);
                values.put("Bedeutung", inhaltBedeutungInput);
                vocabularyDb.db.update("Vokabelliste", values, "_ID=" + id, null);
            }
        }
        // Runs for both buttons, so "abbrechen" leaves without writing anything.
        Navigation.findNavController(hostActivity, R.id.nav_host_fragment).navigateUp();
    }


}
