/*
 * Hands out a ranked list of configurations for loading under limits, keeps the best result that
 * comes back, and settles a future once nothing better can arrive. Its second constructor instead
 * wires it to an activity, so that startImport can read a spreadsheet into a subject's vocabulary
 * database. In the ranked use, poll moves items from queue to active and claims their keys. Each
 * item then returns through complete (no result) or assign (a result), and both call finish once
 * hasBetterPending and hasBetterActive find no lower rank left. In the import use ImportTask
 * reuses the fields as shared state: the workbook in active, the row count in bestIndex, the
 * current row in maxActive, an error text in queue, and the database in future.
 */
package app.dataimport;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.AdLoadResult;
import com.google.android.gms.internal.ads.AdLoadTracker;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.AdResponseHelper;
import com.google.android.gms.internal.ads.AdResponseSettings;
import com.google.android.gms.internal.ads.NoFillException;
import com.google.android.gms.internal.ads.SettableAdFuture;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bridge.ActionDispatcher;
import app.vocab.SubjectDatabase;
import app.vocab.VocabularyDatabase;
import androidx.appcompat.app.AppCompatActivity;

public final class ImportQueue {
    /**
     * Best result accepted so far by assign; finish settles the future with it or, while still
     * null, fails the future with NoFillException.
     */
    public Object date;
    /**
     * Configuration that produced date; finish passes it to the tracker's listener, and assign
     * hands it to releaseUnused when a better or equal rank replaces it.
     */
    public Object selected;
    /**
     * Ranked use: map from each configuration to its position in the response list, which is its
     * rank (lower wins). Import use: the activity passed in.
     */
    public final Object owner;
    /**
     * Ranked use: configurations not yet polled, in response order. Import use: null unless
     * ImportTask stores an error message or stack trace, so null after the run means success.
     */
    public Serializable queue;
    public Object active;
    /**
     * Ranked use: keys of configurations now loading, so two items sharing a non-empty key never
     * load at once. Import use: the dispatcher.
     */
    public final Object keys;
    /**
     * Rank of the current selection; Integer.MAX_VALUE means nothing is selected yet, so the first
     * result assign sees is accepted.
     */
    public int bestIndex;
    /**
     * True while an exclusive configuration is loading; canPoll refuses every poll until complete
     * or assign clears it.
     */
    public boolean busy;
    public int maxActive;
    public Object monitor;
    public Object future;
    /**
     * Ranked use: the ad unit id, passed to NoFillException. Import use: the spreadsheet path that
     * startImport reads.
     */
    public String path;
    // The import's progress dialog: its builder, its percentage text and the dialog itself.
    public Object listener;
    public Object pendingItem;
    /**
     * ImportTask reads this as an AlertDialog and dismisses it when the import throws.
     */
    public Object callback;
    
    public ImportQueue(AdResponse source, AdLoadTracker monitor, SettableAdFuture future) {
        this.owner = new HashMap();
        this.queue = new ArrayList();
        this.active = new ArrayList();
        this.keys = new HashSet();
        this.bestIndex = Integer.MAX_VALUE;
        this.busy = false;
        this.maxActive = ((AdResponseSettings)source.body.settings).maxParallelRequests;
        this.monitor = monitor;
        this.future = future;
        this.path = AdResponseHelper.getAdUnitId(source);
        List entries = (List) source.body.configurations;

        // Ranks follow list position: the first configuration gets 0 and the third gets 2. A
        // configuration listed twice keeps the later index, because put overwrites.
        for(int index = 0; index < entries.size(); ++index) {
            ((Map)this.owner).put((AdConfiguration)entries.get(index), index);
        }

        ((List)this.queue).addAll(entries);
    } 

    // Constructor used for the spreadsheet import.
    public ImportQueue (AppCompatActivity context, ActionDispatcher dispatcher) {
        // Only owner and keys are set here; startImport reads path, so path has to be assigned
        // before that call.
        this.active = null;
        this.busy = false;
        this.queue = null;
        this.owner = context;
        this.keys = dispatcher;
    }
    
    public void startImport() {
        // Source file
        File karteilKarten = new File(this.path);
        AppCompatActivity context = (AppCompatActivity) this.owner;
        
        // Fetching the subject name from the file name –> split("__")
        // and adding to the database if new subject.
        String fileName = this.path;
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        // Example: "/storage/Japanisch__Lektion1.xls" gives subject "Japanisch" and database
        // "Japanisch.db". A name without "__", such as "Vokabeln.xls", becomes the whole subject
        // and gives "Vokabeln.xls.db".
        String[] arrOfFileName = fileName.split("__");
        String subject = arrOfFileName[0];
        
        SubjectDatabase Faecher = new SubjectDatabase(context);
        Faecher.openDatabase();
        // Only an unknown subject gets a row in table Fachliste, which links the subject name to
        // its database file name.
        if (!Faecher.hasSubject(subject)) {
            String datenbankName = subject + ".db";
            Log.d("Database_Faecher", "Fach wird hinzugefügt.");
            
            ContentValues Fach = new ContentValues();
            Fach.put("Fach", subject);
            Fach.put("Datenbank", datenbankName);
            Faecher.database.insert("Fachliste", null, Fach);
        }
        Faecher.close();
        
        VocabularyDatabase vocabularyDatabase = new VocabularyDatabase(context, subject + ".db");
        // future now holds the open vocabulary database; ImportTask inserts each row through it
        // and closes it when done.
        future = vocabularyDatabase;
        vocabularyDatabase.openDatabase();
        
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
        // All three handlers post to the main thread: ImportTask posts the start task to
        // handlerMain, one progress task per row to handlerStart, and the completion task to
        // handlerProgress.
        Handler handlerMain = new Handler(Looper.getMainLooper());
        Handler handlerStart = new Handler(Looper.getMainLooper());
        Handler handlerProgress = new Handler(Looper.getMainLooper());
        
        // Run Import on a background thread
        singleExecutor.execute(
                new ImportTask(
                        this,
                        handlerMain,
                        karteilKarten,
                        handlerStart,
                        handlerProgress
                        )
        );
        // shutdown lets the submitted task run to its end and then ends the thread, so startImport
        // returns while the import is still running.
        singleExecutor.shutdown();
    }
    
    /**
     * Returns the first queued item whose key is unclaimed and moves it to active. An item with exclusive
     * set makes the queue busy until complete or assign runs. Returns null when polling is refused
     * or every key is claimed.
     */
    public synchronized AdConfiguration poll() {
        if (canPoll()) {
            for (int index = 0; index < ((List)this.queue).size(); ++index) {
                AdConfiguration item = (AdConfiguration)((List)this.queue).get(index);
                String key = item.key;
                // An item whose key is claimed is skipped, not removed, so it keeps its place in
                // the queue.
                if (!((Set)this.keys).contains(key)) {
                    if (item.exclusive) {
                        this.busy = true;
                    }

                    // Empty or null keys are never recorded, so such items never block one
                    // another.
                    if (!TextUtils.isEmpty(key)) {
                        ((Set)this.keys).add(key);
                    }

                    ((List)this.active).add(item);
                    return (AdConfiguration)((List)this.queue).remove(index);
                }
            }
        }

        return null;
    }

    public void complete(AdConfiguration item) {
        synchronized(this){
            this.busy = false;
            ((List)this.active).remove(item);
            ((Set)this.keys).remove(item.key);

            // Passing true also counts queued items whose keys are claimed, so the future is
            // settled only when no lower rank is queued or loading.
            if (!((SettableAdFuture)this.future).isDone() && !this.hasBetterPending(true) && !this.hasBetterActive()) {
                this.finish();
            }

        }
    }

    public void assign(AdLoadResult result, AdConfiguration item) {
        synchronized(this){
            this.busy = false;
            ((List)this.active).remove(item);
            // A result that arrives after the future is settled is released at once.
            if (((SettableAdFuture)this.future).isDone()) {
                result.release();
            } else {
                Integer position = (Integer)((Map)this.owner).get(item);
                // A configuration missing from owner ranks Integer.MAX_VALUE, which still wins
                // while nothing is selected, because equal ranks replace.
                int rank = position != null ? position : Integer.MAX_VALUE;
                // A lower rank wins, and equal ranks replace the holder. With bestIndex 2, an item
                // of rank 1 hands the previous selection to monitor.releaseUnused and becomes the selection
                // with bestIndex 1. An item of rank 3 is handed to monitor.releaseUnused itself.
                if (rank > this.bestIndex) {
                    ((AdLoadTracker)this.monitor).releaseUnused(item);
                } else {
                    if ((AdLoadResult) this.date != null) {
                        ((AdLoadTracker)this.monitor).releaseUnused((AdConfiguration)this.selected);
                    }

                    this.bestIndex = rank;
                    this.date = result;
                    this.selected = item;
                    // Settles right away when nothing queued or loading can beat the new rank;
                    // otherwise it waits for later results.
                    if (!this.hasBetterPending(true) && !this.hasBetterActive()) {
                        this.finish();
                    }

                }
            }
        }
    }

    public synchronized void finish() {
        AdLoadTracker tracker = (AdLoadTracker) this.monitor;
        AdConfiguration chosen = (AdConfiguration) this.selected;
        synchronized(tracker){
            tracker.clock.getClass();
            // Records how long the load took since tracker.startTime, under the tracker's lock
            // together with the listener call and the finished flag.
            tracker.loadDuration = SystemClock.elapsedRealtime()-tracker.startTime;
            if (chosen != null){
                tracker.listener.onSelected(chosen);
            }
            tracker.finished = true;
        }
        if ((AdLoadResult) this.date != null) ((SettableAdFuture)this.future).set((AdLoadResult)this.date);
        else ((SettableAdFuture)this.future).setException(new NoFillException(this.path,3));
    }

    /**
     * Walks queue in order and returns at the first considered item whose rank differs from
     * bestIndex: true if lower, false if higher, and equal ranks are passed over. Example:
     * bestIndex 2 with ranks [2, 3] queued skips 2, finds 3 higher and returns false. With
     * includeClaimed false, items whose key is claimed are ignored.
     */
    public synchronized boolean hasBetterPending(boolean includeClaimed) {
        Iterator iterator = ((List)this.queue).iterator();
        AdConfiguration item;
        Integer position;
        int rank;
        while(true) {
            while(true) {
                if (!iterator.hasNext()) {
                    return false;
                }

                item = (AdConfiguration)iterator.next();
                position = (Integer)((Map)this.owner).get(item);
                rank = position != null ? position : Integer.MAX_VALUE;
                if (includeClaimed || !((Set)this.keys).contains(item.key)) {
                    if (rank < this.bestIndex) {
                        return true;
                    }

                    if (rank > this.bestIndex) {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * True when any loading configuration ranks strictly below bestIndex; unmapped ones count as
     * Integer.MAX_VALUE and so never qualify.
     */
    public synchronized boolean hasBetterActive() {
        Iterator iterator = ((List)this.active).iterator();

        Integer position;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            AdConfiguration item = (AdConfiguration)iterator.next();
            position = (Integer)((Map)this.owner).get(item);
        } while((position != null ? position : Integer.MAX_VALUE) >= this.bestIndex);

        return true;
    }

    public boolean canPoll() {
        synchronized(this) {
            // Refused while busy, and while an exclusive item heads the queue and others are still
            // loading, so that item starts alone. Otherwise polling is allowed only if the future
            // is unsettled, active is below maxActive, and an unclaimed queued item could beat the
            // selection.
            if (this.busy) {return false;}else if (!((ArrayList)this.queue).isEmpty() && ((AdConfiguration)((ArrayList)this.queue).get(0)).exclusive && !((ArrayList)this.active).isEmpty()) {return false;}else if (!((SettableAdFuture)this.future).isDone() && ((List)this.active).size() < this.maxActive && this.hasBetterPending(false)) {return true;}else{return false;}
        }
    }
}
