/*
 * Lists the distinct lessons of one subject, taking the subject and database name from the default
 * SharedPreferences. It reads them from a VocabularyDatabase opened under that name. onCreateView
 * shares the lesson list with a type-1 ListAdapter, sizes rows from the font and disables two
 * navigation menu items. It also wires swipe handling, the plus button and LessonClickListener.
 * onResume sets the title, reopens the database and refills the list in place, and onPause closes
 * it again.
 */
package de.zalrerio.karteikarten.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import de.zalrerio.karteikarten.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.preference.PreferenceManager;

import lessons.LessonClickListener;

import androidx.recyclerview.widget.ItemTouchHelper;

import lists.ListAdapter;
import lists.SwipeButtonsDecoration;
import lists.SwipeCallback;

import app.vocab.VocabEntry;
import app.vocab.VocabularyDatabase;

import app.dataimport.ClickDispatcher;

import app.home.handlers.ItemActionListener;

public class Fragment_Fach_Lektionen extends Fragment {

    //region Objekte und Variablen

    public AppCompatActivity activity;
    /**
     * Set in onAttach; used as the Context for resources and the layout manager.
     */
    public AppCompatActivity context;
    public SharedPreferences sharedPreferences;

    public String Fach, DBName;
    public VocabularyDatabase database;
    public ListAdapter adapter;

    /**
     * Replaced in onCreateView by the database result, then shared as adapter.itemList so refills
     * change both.
     */
    public ArrayList<VocabEntry> lessons = new ArrayList<>();
    public RecyclerView recyclerView;

    public NavigationView navigation;

    public SwipeCallback simpleItemTouchCallback = null;

    /**
     * Overwritten in onCreateView with the font-based height.
     */
    public int defaultItemHeight = 115;

    //endregion

    //region onCreate

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        // The cast fails with ClassCastException if the host is not an AppCompatActivity.
        this.context = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after onAttach, so activity is set; missing keys give empty strings.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Fach = sharedPreferences.getString("Fach", "");
        DBName = sharedPreferences.getString("Datenbank", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fach_lektionen, container, false);
        Log.d("Fragment_Fach_Lektionen", "onCreateView: ");

        // Datenbankzugriff starten
        database = new VocabularyDatabase(getActivity(), DBName);
        // Opens the connection used by the build-up below; it stays open until onPause.
        database.openDatabase();
        database.queryAllVocabulary().close();
        lessons = database.getDistinctLessons();

        // ListAdapter erzeugen
        adapter = new ListAdapter(1);
        // The adapter now shares this list object, and later refills change lessons as
        // well.
        adapter.itemList = lessons;
        adapter.refresh();

        // Fontsize zur Berechnung der Elementehöhe ermitteln
        int fontsize = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,18,context.getResources().getDisplayMetrics())*1.3333334f+0.5) + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        // No minimum is applied here. At density 1 and font scale 1, 18 sp gives 18 * 1.3333334 +
        // 0.5 = 24.5, cut to 24. Adding 20 dp gives 44 px.
        defaultItemHeight = fontsize;

        // Recyclerview anlegen
        recyclerView = view.findViewById(R.id.lektionsliste);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // NavigationView, Buttons deaktivieren
        navigation = activity.findViewById(R.id.navigationView);
        // Disabled on this screen; Fragment_Fach_Karteiliste enables both again when its
        // Vokabelliste table has rows.
        navigation.getMenu().findItem(R.id.nav_einstellungen).setEnabled(false);
        navigation.getMenu().findItem(R.id.nav_restartUnfinished).setEnabled(false);

        // Item Slider
        simpleItemTouchCallback = new SwipeCallback(new ItemActionListener(1, this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        // Binds the swipe callback, built with code 1 and this fragment, to the list.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Listener zu der RecyclerView
        recyclerView.addItemDecoration(new SwipeButtonsDecoration(2, this));

        // onClick Handler zu den Buttons
        FloatingActionButton plusButton = view.findViewById(R.id.karteiButton_Plus);
        // ClickDispatcher receives this fragment and code 17.
        plusButton.setOnClickListener(new ClickDispatcher(this, 17));

        // Handler für den ListAdapter
        adapter.handler = new LessonClickListener(this);

        // ListAdapter aktualisieren
        ArrayList list = database.getDistinctLessons();
        // Refilled in place so adapter.itemList and lessons stay one object.
        adapter.itemList.clear();
        // Refills in place after the handler is set; refresh redraws from the shared list.
        adapter.itemList.addAll(list);
        adapter.refresh();

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        Log.d("Fragment_Fach_Lektionen", "onResume: Name Lernfach wird in Titel geschrieben");
        // Only the subject name is shown, while the card list screen adds the lesson after a
        // comma.
        activity.getSupportActionBar().setTitle(Fach);

        // Datenbankzugriff starten
        Log.d("Fragment_Fach_Lektionen", "Die Datenbank wird geöffnet.");
        // Reopens what onPause closed; on first display it follows the open in onCreateView.
        database.openDatabase();

        // RecyclerAdapter aktualisieren
        ArrayList list = database.getDistinctLessons();
        // Clears and refills the shared list so changes made while paused show up.
        adapter.itemList.clear();
        adapter.itemList.addAll(list);
        adapter.refresh();
    }

    //endregion

    //region onPause

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Fragment_Fach_Lektionen", "Die Datenbank wird geschlossen.");
        // Paired with openDatabase in onResume.
        database.close();
    }

    //endregion
}
