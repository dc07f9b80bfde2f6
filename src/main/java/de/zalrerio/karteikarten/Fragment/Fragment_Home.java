/*
 * Start screen listing the subjects stored in a SubjectDatabase through a type-2 ListAdapter that
 * shares the subjects list. onCreateView picks an import and export directory from the pref_path
 * preference, opens the database, loads the subjects and sizes rows from the font. It also
 * disables two navigation menu items, wires swipe handling, the plus button and ShareFileListener,
 * and adds a menu bound to the view lifecycle. onViewCreated registers the activity-result
 * launcher whose results go to ImportFileListener. onResume reopens and refills, onPause closes,
 * and reload rebuilds the view by detaching and reattaching the fragment.
 */
package de.zalrerio.karteikarten.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import de.zalrerio.karteikarten.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.preference.PreferenceManager;

import androidx.recyclerview.widget.ItemTouchHelper;

import lists.ListAdapter;
import lists.SwipeButtonsDecoration;
import lists.SwipeCallback;

import app.vocab.SubjectDatabase;
import app.vocab.SubjectEntry;
import app.vocab.VocabularyDatabase;

import app.home.handlers.HomeMenuListener;
import app.home.handlers.ImportFileListener;
import app.home.handlers.ItemActionListener;
import app.home.handlers.ShareFileListener;

import app.dataimport.ClickDispatcher;

public class Fragment_Home extends Fragment {

    //region Objekte und Variablen

    public AppCompatActivity activity;
    public AppCompatActivity context;
    public SharedPreferences sharedPreferences;
    /**
     * Set in onCreateView from pref_path; only the first choice ends with a slash.
     */
    public String path;


    public SubjectDatabase subjectDatabase;
    public VocabularyDatabase database;
    public ListAdapter adapter;

    /**
     * Replaced in onCreateView, then shared with the adapter as its itemList.
     */
    public ArrayList<SubjectEntry> subjects = new ArrayList<>();
    public RecyclerView recyclerView;

    public NavigationView navigation;

    public SwipeCallback simpleItemTouchCallback = null;

    /**
     * Null until onViewCreated registers it.
     */
    public ActivityResultLauncher<Intent> LauncherInterface;

    public int defaultItemHeight = 115;

    //endregion

    //region onCreate

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        this.context = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Log.d("Fragment_Home", "onCreateView: ");

        // Pfad für Datei-Import und -Export
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing pref_path counts as "1" and selects the Austausch folder in the first
        // app-specific media directory; any other value selects the public Downloads directory.
        if (sharedPreferences.getString("pref_path", "1").equals("1")){
            path = activity.getExternalMediaDirs()[0].getPath() + "/Austausch/";
        }else{
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }

        // Datenbankzugriff starten
        subjectDatabase = new SubjectDatabase(activity);
        // Opens the subject database for the build-up; the sorted cursor from the next statement
        // is closed without being read.
        subjectDatabase.openDatabase();
        subjectDatabase.database.query("Fachliste", null, null, null,
                null, null, "Fach ASC").close();
        subjects = subjectDatabase.getAllSubjects();

        // ListAdapter erzeugen
        adapter = new ListAdapter(2);
        // The adapter now shares this list object, and later refills change subjects as
        // well.
        adapter.itemList = subjects;
        // Refresh runs before the RecyclerView is attached and again after the refill below.
        adapter.refresh();

        // Fontsize zur Berechnung der Elementehöhe ermitteln
        int fontsize = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,18,context.getResources().getDisplayMetrics())*1.3333334f+0.5) + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        // Same formula as the lesson list, with no minimum: at density 1 and font scale 1, 18 sp
        // gives 24 and 20 dp gives 20, so 44 px.
        defaultItemHeight = fontsize;

        // Recyclerview anlegen
        recyclerView = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // NavigationView aktualisieren
        navigation = activity.findViewById(R.id.navigationView);
        // Both items are disabled on this screen; Fragment_Fach_Karteiliste enables them when its
        // table has rows.
        navigation.getMenu().findItem(R.id.nav_einstellungen).setEnabled(false);
        navigation.getMenu().findItem(R.id.nav_restartUnfinished).setEnabled(false);

        // Item Slider
        simpleItemTouchCallback = new SwipeCallback(new ItemActionListener(2, this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        // Binds the swipe callback, built with code 2 and this fragment, to the list.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Listener zu der RecyclerView
        recyclerView.addItemDecoration(new SwipeButtonsDecoration(3, this));

        // onClick Handler zum Button drücken
        FloatingActionButton plusButton = view.findViewById(R.id.karteiButton_Plus);
        // ClickDispatcher receives this fragment and code 18.
        plusButton.setOnClickListener(new ClickDispatcher(this, 18));

        // Handler für den ListAdapter
        adapter.handler = new ShareFileListener(this);

        // ListAdapter aktualisieren
        ArrayList list = subjectDatabase.getAllSubjects();
        // Refilled in place so adapter.itemList and subjects stay one object.
        adapter.itemList.clear();
        // Refills the shared list after the handler is set, then redraws.
        adapter.itemList.addAll(list);
        adapter.refresh();

        // Menü hinzufügen
        this.requireActivity().addMenuProvider(new HomeMenuListener(this), this.getViewLifecycleOwner());

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();

        // Datenbankzugriff starten
        Log.d("Fragment_Home", "Die Datenbank wird geöffnet.");
        // Reopens what onPause closed; on first display it follows the open in onCreateView.
        subjectDatabase.openDatabase();

        // RecyclerAdapter aktualisieren
        ArrayList list = subjectDatabase.getAllSubjects();
        // Refills in place so subjects changed while paused appear.
        adapter.itemList.clear();
        adapter.itemList.addAll(list);
        adapter.refresh();

    }

    //endregion

    //region onPause

    @Override
    public void onPause() {
        super.onPause();
        Log.d("Fragment_Home", "Die Datenbank wird geschlossen.");
        // Paired with openDatabase in onResume.
        subjectDatabase.close();
    }

    //endregion

    //region onViewCreated
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Registration is only allowed while the fragment has not gone past the CREATED state,
        // which still holds in onViewCreated. LauncherInterface is null until this runs.
        // StartActivityForResult takes the picker Intent and passes its ActivityResult
        // to ImportFileListener.
        LauncherInterface = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImportFileListener(this));
    }

    //endregion

    public void reload(){

        // Fragment trennen und wieder anhängen
        FragmentManager fragmentManager = getParentFragmentManager();
        // Uses two separate transactions. Detach destroys this fragment's view, and attach builds
        // it again through onCreateView, which rereads the subjects and resets the navigation
        // items.
        androidx.fragment.app.FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.detach(this);
        // commit is asynchronous, but transactions run in commit order, so the detach executes
        // before the attach.
        fragTransaction.commit();
        fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.attach(this);
        fragTransaction.commit();

    }

}
