/*
 * Shows the cards of one lesson in a list, taking the subject, database name and lesson from the
 * default SharedPreferences in onCreate. It reads the entries from a VocabularyDatabase opened
 * under that name. onCreateView builds the shared list, the adapter, the row height, swipe
 * handling, the buttons and the handlers. It also enables two navigation menu items when the
 * Vokabelliste table has rows. When the lesson's single-id row has both text columns empty, it
 * writes the selection back to preferences and shows a dialog that cannot be cancelled, whose only
 * visible button is handled by ClickHandler. onResume reopens the database and refills the list in
 * place, and onPause closes it, so database calls belong between those two.
 */
package de.zalrerio.karteikarten.Fragment;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import de.zalrerio.karteikarten.R;
import de.zalrerio.karteikarten.Util.AutoFitButton;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.Navigation;

import java.util.ArrayList;

import androidx.preference.PreferenceManager;

import app.bridge.ActionDispatcher;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import lists.ListAdapter;
import lists.SwipeButtonsDecoration;
import lists.SwipeCallback;

import app.vocab.VocabEntry;
import app.vocab.VocabularyDatabase;

import app.dataimport.ClickHandler;

import app.home.handlers.ItemActionListener;
import app.home.handlers.KarteilisteClickListener;

/**
 * Acts as View.OnClickListener only for the back button set up in onCreateView; the floating
 * buttons get their own listener objects.
 */
public class Fragment_Fach_Karteiliste extends Fragment implements View.OnClickListener{

    //region Objekte und Variablen
    public AppCompatActivity activity;
    /**
     * Set in onAttach from the attached context; used for resources and the dialog builder.
     */
    public AppCompatActivity context;
    public SharedPreferences sharedPreferences;

    /**
     * Filled from preferences in onCreate, each an empty string when its key is missing; the
     * empty-card dialog writes the same three values back.
     */
    public String Fach, Lektion, DBName;
    public VocabularyDatabase database;
    /**
     * Created in onCreateView with type code 0 and given items as its itemList, so both fields
     * point to one list.
     */
    public ListAdapter adapter;

    public ArrayList<VocabEntry> items = new ArrayList<>();
    public RecyclerView recyclerView;

    public NavigationView navigation;
    /**
     * As an instance field it stays true when the view is rebuilt for the same fragment instance,
     * so the dialog appears at most once per instance.
     */
    public boolean Direkteingabe = false;      //true = Dialog zur ersten Kartei wurde bereits angezeigt

    /**
     * Null until onCreateView runs; as a public field it can be reached through this fragment
     * afterwards.
     */
    public SwipeCallback simpleItemTouchCallback = null;
    //endregion

    public int defaultItemHeight = 67;


    //region onCreate

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields refer to the host; the cast fails with ClassCastException if the fragment is
        // attached to any activity that is not an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        this.context = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after onAttach, so activity is already set here.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Fach = sharedPreferences.getString("Fach", "");
        DBName = sharedPreferences.getString("Datenbank", "");
        Lektion = sharedPreferences.getString("Lektion", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fach_karteiliste, container, false);
        Log.d("Fragment_Fach_Karteiliste", "onCreateView: ");

        // Klick-Events abonnieren
        Button button = view.findViewById(R.id.fach_karteiliste_button_zurueck);
        button.setOnClickListener(this);

        // Datenbankzugriff starten
        database = new VocabularyDatabase(getActivity(), DBName);
        // Opens the connection for the whole build-up below; the cursor from the next line is
        // closed without being read.
        database.openDatabase();
        database.queryAllVocabulary().close();
        // Replaces the initial empty list with the lesson's entries; an empty Lektion string is
        // passed as it is.
        items = database.getVocabByLesson(Lektion);

        // ListAdapter erzeugen
        adapter = new ListAdapter(0);
        // The adapter now shares this list object, and later clear and addAll calls change
        // items as well.
        adapter.itemList = items;
        adapter.refresh();

        // Fontsize zur Berechnung der Elementehöhe ermitteln
        int fontsize = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics())*1.3333334f+0.5) + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        // The row height in pixels is the larger of the font-based value and the zeilenhoehe
        // dimension. At density 1 and font scale 1, 14 sp gives 14 * 1.3333334 + 0.5 = 19.17, cut
        // to 19. Adding 6 dp gives 25 px before the comparison.
        defaultItemHeight = Math.max(fontsize, (int)context.getResources().getDimension(R.dimen.zeilenhoehe));

        // Recyclerview anlegen
        recyclerView = view.findViewById(R.id.karteiliste);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Orientation 1 equals DividerItemDecoration.VERTICAL, which draws a divider below each
        // row of this vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        recyclerView.setAdapter(adapter);

        // NavigationView, Buttons aktivieren
        if (DatabaseUtils.queryNumEntries(database.db, "Vokabelliste") > 0L){
            // Reached only when the table holds at least one row; with an empty table both menu
            // items keep their current enabled state.
            navigation = activity.findViewById(R.id.navigationView);
            navigation.getMenu().findItem(R.id.nav_einstellungen).setEnabled(true);
            navigation.getMenu().findItem(R.id.nav_restartUnfinished).setEnabled(true);
        }

        // Item Slider
        simpleItemTouchCallback = new SwipeCallback(new ItemActionListener(0, this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Listener zu der RecyclerView
        recyclerView.addItemDecoration(new SwipeButtonsDecoration(1, this));

        // onClick Handler zu den Buttons
        FloatingActionButton plusButton = view.findViewById(R.id.karteiButton_Plus);
        // Both floating buttons use KarteilisteClickListener, told apart by the second argument: 0
        // for the plus button and 1 for the selection button.
        plusButton.setOnClickListener(new KarteilisteClickListener(this, 0));
        FloatingActionButton auswahlButton = view.findViewById(R.id.karteiButton_AuswahlEinzel);
        auswahlButton.setOnClickListener(new KarteilisteClickListener(this, 1));

        // Handler für den ListAdapter
        adapter.handler = new ActionDispatcher(this, 10);

        // ListAdapter aktualisieren
        ArrayList list = database.getVocabByLesson(Lektion);
        // Refilled in place instead of assigned, so adapter.itemList and items stay the
        // same object.
        adapter.itemList.clear();
        // Reads the lesson again after the handler is set and refills the shared list; refresh
        // then redraws from it.
        adapter.itemList.addAll(list);
        adapter.refresh();

        // Dialog anzeigen, wenn die erste Lernkarte der Lektion noch leer ist
        if((!Direkteingabe) && (database.getSingleId(Lektion) >= 0)){
            // The id already checked to be non-negative above; it selects the row for the raw
            // query below.
            int Id = database.getSingleId(Lektion);
            // Selects every column of the row whose _ID matches, with the int id written into the
            // SQL text as a decimal number.
            Cursor cursor = database.db.rawQuery("Select * from Vokabelliste where _ID = " + String.valueOf(Id), null);
            int lengthBegriff;
            int lengthBedeutung;
            // When no cursor comes back, both lengths become -1, which fails the empty check below
            // and skips the dialog.
            if (cursor != null){
                // Moves from before the first row to the first result row before the column reads.
                cursor.moveToNext();
                lengthBegriff = cursor.getString(cursor.getColumnIndex("Begriff")).length();
                lengthBedeutung = cursor.getString(cursor.getColumnIndex("Bedeutung")).length();
                cursor.close();
            }else{
                lengthBegriff = -1;
                lengthBedeutung = -1;
            }
            // Only an empty term together with an empty meaning counts as an unfinished first
            // card; one filled column skips the dialog.
            if (lengthBegriff == 0 && lengthBedeutung == 0){
                // Stores the row id beside the current subject, database and lesson; apply updates
                // the in-memory preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("Id", Id);
                editor.putString("Fach", Fach);
                editor.putString("Datenbank", DBName);
                editor.putString("Lektion", Lektion);
                editor.apply();
                // Set before the dialog shows, so a later view rebuild of this instance does not
                // show it again.
                Direkteingabe = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View layout = getLayoutInflater().inflate(R.layout.popup_lernmethoden, null);
                builder.setView(layout);
                // Back presses and outside touches cannot close the dialog; only the button wired
                // below acts on it.
                builder.setCancelable(false);
                builder.setTitle("Information");
                builder.setMessage("In dieser Lektion ist noch kein Lernkarte vorhanden.\n\nGeben Sie die erste Lernkarte ein ...");

                // Created before the button listener so ClickHandler can receive the dialog
                // instance.
                Dialog dialog = builder.create();
                AutoFitButton button1 = layout.findViewById(R.id.lernmethode_button1);
                AutoFitButton button2 = layout.findViewById(R.id.lernmethode_button2);
                AutoFitButton button3 = layout.findViewById(R.id.lernmethode_button3);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                // ClickHandler gets this fragment, code 5 and the dialog; the other two layout
                // buttons were hidden just above.
                button1.setOnClickListener(new ClickHandler(this, 5, dialog));

                dialog.show();
            }
        }

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        Log.d("Fragment_Fach_Karteiliste", "onResume: Name Lernfach und Lektion wird in Titel geschrieben");
        // The title joins subject and lesson with a comma: Fach "Latein" and Lektion "1" give
        // "Latein, 1".
        activity.getSupportActionBar().setTitle(Fach + ", " + Lektion);

        // Datenbankzugriff starten
        Log.d("Fragment_Fach_Karteiliste", "Die Datenbank wird geöffnet.");
        // Reopens the database closed in onPause; on first display this follows the openDatabase
        // call in onCreateView.
        database.openDatabase();

        // RecyclerAdapter aktualisieren
        ArrayList list = database.getVocabByLesson(Lektion);
        // Refills the list object shared with the adapter, so rows changed while paused appear on
        // return.
        adapter.itemList.clear();
        adapter.itemList.addAll(list);
        adapter.refresh();
    }

    //endregion

    //region Interface OnClickListener: MenuItem onClick

    @Override
    public void onClick(View view) {
        Log.d("Fragment_Fach_Karteiliste", "onClick: ");

        // VirtualKeyboard ausblenden
        try{
            Log.d("Fragment_Fach_Karteiliste","onClick: VirtualKeyboard ausblenden");
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Best effort: if no view has focus, getCurrentFocus returns null, the exception is
            // logged by the catch below, and the click still goes on to navigate.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        }catch (Exception exe){
            Log.d("Fragment_Fach_Karteiliste", "onClick: Error: "+exe);
        }

        switch (view.getId()){
            case R.id.fach_karteiliste_button_zurueck:
                // The back button goes to the nav_check destination rather than popping the back
                // stack.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_check, null);
                break;

        }

    }

    //endregion

    //region onPause

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Fragment_Fach_Karteiliste", "Die Datenbank wird geschlossen.");
        // Paired with openDatabase in onResume; after this the database is not used again until
        // the next onResume.
        database.close();
    }

    //endregion
}
