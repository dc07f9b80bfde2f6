/*
 * Runs one of several unrelated jobs chosen by kind, each reading its inputs from the same five
 * Object fields, which every branch casts to its own types. Kind 0, built by
 * ImportQueue.startImport, reads the first sheet of a spreadsheet into the vocabulary database on
 * a background thread and posts start, per-row progress and completion tasks to main-thread
 * handlers. Kind 1 moves work to a foreground service and settles a future; kind 2 reports a
 * cancelled precache with a reason category; kind 3 initializes a mediation adapter and reports
 * through its callback. Kind 4 fetches conditional properties into an AtomicReference and wakes a
 * waiting thread, and any other kind fetches them and delivers them to a listener.
 */
package app.dataimport;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.AdapterInitializationCallback;
import com.google.android.gms.internal.ads.AdapterNotImplementedException;
import com.google.android.gms.internal.ads.MediationAdapterWrapper;
import com.google.android.gms.internal.ads.MediationInitializer;
import com.google.android.gms.internal.ads.PrecacheEventDispatcher;
import com.google.android.gms.internal.measurement.BundleReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import adutil.AdLog;
import app.bridge.PropertyConverter;
import app.bridge.RemoteService;
import app.bridge.RequestInfo;
import app.bridge.ServiceClient;
import app.vocab.VocabularyDatabase;
import androidx.appcompat.app.AlertDialog;
import errors.RemoteCallException;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.futures.SettableFuture;
import jxl.WorkbookSettings;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.Sheet;
import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import workutil.WorkForegroundUpdater;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ImportTask implements Runnable{
    /**
     * Selects the branch in run; the meaning of the five fields depends on it.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object name;
    public final Object callback;
    public final Object extra;
    
    public ImportTask(MediationInitializer initializer, String adapterName, AdapterInitializationCallback initCallback, MediationAdapterWrapper adapter, ArrayList configs) {
        this.kind = 3;
        this.owner = initializer;
        this.name = adapterName;
        this.callback = initCallback;
        this.extra = adapter;
        this.target = configs;
    }
    
    /**
     * Stores the arguments as target, owner, name, callback and extra in that order, so callers
     * must pass them in the order the chosen branch reads them.
     */
    public ImportTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.target = first;
        this.owner = second;
        this.name = third;
        this.callback = fourth;
        this.extra = fifth;
    }
    
    /**
     * handlerMain goes to owner, handlerStart to name, handlerProgress to callback and the file to
     * extra, which is what case 0 reads.
     */
    public ImportTask(ImportQueue queue, Handler handlerMain, File file, Handler handlerStart, Handler handlerProgress) {
        this.kind = 0;
        this.target = queue;
        this.owner = handlerMain;
        this.extra = file;
        this.name = handlerStart;
        this.callback = handlerProgress;
    }
    
    /**
     * @see java.lang.Runnable#run()
     */
	@Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                File karteiKarten = (File) this.extra;
                ImportQueue importQueue = (ImportQueue) this.target;
                
                // The start task goes to the main thread before any reading, so it runs while the
                // loop below works in the background.
                ImportProgressTask startImport = new ImportProgressTask(this, 0);
                ((Handler) this.owner).post(startImport);
                
                try {
                    /** Imports a File. */
                    if (karteiKarten.exists()) {
                        Log.d("XLS_Importer", "DataImport: Karteikarten-Datei wurde gefunden.");
                        
                        // Impor XLS
                        WorkbookSettings ws = new WorkbookSettings();
                        // The workbook is read with ISO-8859-1 text encoding and German language
                        // and regional settings.
                        ws.setEncoding("ISO-8859-1");
                        ws.setExcelDisplayLanguage("DE");
                        ws.setExcelRegionalSettings("DE");
                        
                        Workbook wb = Workbook.getWorkbook(karteiKarten, ws);
                        // Kept on the queue so the finally block can close it even when reading
                        // fails midway.
                        importQueue.active = wb;
                        
                        Sheet sheet0 = wb.getSheet(0);
                        
                        // Row count and current row are kept on the queue
                        importQueue.bestIndex = sheet0.getRows();
                        importQueue.maxActive = 1;
                        String kanji = "";
                        String hiragana = "";
                        String deutsch = "";
                        
                        // Row 0 is skipped, and columns 0, 1 and 2 give kanji, hiragana and the
                        // German meaning. A sheet of 4 rows imports rows 1 to 3, which means three
                        // inserts and three progress posts; a sheet with one row imports nothing.
                        while (importQueue.maxActive < importQueue.bestIndex) {
                            kanji = sheet0.getCell(0, importQueue.maxActive).getContents();
                            hiragana = sheet0.getCell(1, importQueue.maxActive).getContents();
                            deutsch = sheet0.getCell(2, importQueue.maxActive).getContents();
                            
                            ((VocabularyDatabase) importQueue.future).insertVocabulary(kanji, hiragana, deutsch);
                            
                            ((Handler) this.name).post(new ImportProgressTask(this, 1));
                            
                            importQueue.maxActive++;
                        }
                        Log.d("XLS_Importer", "DataImport: Karteikarten-Datei eingelesen.");
                    } else {
                        // A missing file throws nothing; the message stored in queue marks the run
                        // as failed, and the post-execute steps still run.
                        importQueue.queue = "DataImport: File not found.";
                        Log.d("XLS_Importer", "DataImport: Karteikarten-Datei wurde nicht gefunden.");
                    }
                } catch (BiffException biffE) {
                    // Error handling
                    String errorDetails = Log.getStackTraceString(biffE);
                    // The error is recorded, and the post-execute steps below still close the
                    // database and post completion.
                    importQueue.queue = errorDetails;
                    // The progress dialog is dismissed only if one was stored on the queue.
                    AlertDialog progressDialog = (AlertDialog) importQueue.callback;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("XLS_Importer", "DataImport: BiffException-Fehler: " + biffE);
                } catch (Exception e) {
                    // Any other exception is handled the same way as a BiffException.
                    String errorDetails = Log.getStackTraceString(e);
                    importQueue.queue = errorDetails;
                    AlertDialog progressDialog = (AlertDialog) importQueue.callback;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("XLS_Importer", "DataImport: Exception-Fehler:" + e);
                } finally {
                    // The workbook is closed only when getWorkbook succeeded; otherwise active is
                    // still null.
                    Workbook sourceFile = (Workbook) importQueue.active;
                    if (sourceFile != null) {
                        sourceFile.close();
                    }
                }
                
                // Post execute
                
                if (importQueue.queue == null) {
                    // A null queue means no step recorded an error or a missing file.
                    Log.d("XLS_Importer", "doInBackground: XLS importiert. ");
                }
                ((VocabularyDatabase) importQueue.future).close();
                // After the database close above, the completion task goes to handlerProgress
                // whether the run succeeded, found no file or caught an exception.
                ImportProgressTask runImportFile = new ImportProgressTask(this, 2);
                ((Handler) this.callback).post(runImportFile);
                
                break;
            }
            case 1: {
               try {
                  // Here target is the updater, owner the future, name the work id, callback the
                  // ForegroundInfo and extra the Context. A cancelled future skips the foreground
                  // start but is still set to null below.
                  if (!((SettableFuture) this.owner).isCancelled()) {
                     String workId = ((UUID) this.name).toString();
                     WorkForegroundUpdater updater = (WorkForegroundUpdater) this.target;
                     WorkInfo.State state = updater.specs.getState(workId);
                     // No state or a finished state throws, and the catch below turns that into a
                     // failure of the future.
                     if (state == null || state.isFinished()) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                     }
                     // The processor marks the work as foreground first; then the service is
                     // started with an intent built from the same id and ForegroundInfo.
                     updater.processor.startForeground(workId, (ForegroundInfo) this.callback);
                     Intent intent = SystemForegroundDispatcher.createStartForegroundIntent((Context) this.extra, workId, (ForegroundInfo) this.callback);
                     ((Context) this.extra).startService(intent);
                  }
                  ((SettableFuture) this.owner).set(null);
               } catch (Throwable error) {
                  ((SettableFuture) this.owner).setException(error);
               }
               break;
            }
            case 2: {
                // Here target is the dispatcher, owner the source, name the cached source,
                // callback the reason and extra an optional message.
                HashMap map = new HashMap<>();
                map.put("event", "precacheCanceled");
                map.put("src", (String) this.owner);
                String cachedSrc = (String) this.name;
                // cachedSrc, like message below, is added only when it is non-empty.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    map.put("cachedSrc", cachedSrc);
                }
                String reason = (String) this.callback;
                String type;
                // Each reason maps to a category: "sizeExceeded" gives "policy" and "badUrl" gives
                // "network", while the listed internal reasons and any unknown reason fall to
                // "internal". A null reason throws NullPointerException, because a string switch
                // calls hashCode.
                switch (reason) {
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "externalAbort":
                    case "sizeExceeded":
                        type = "policy";
                        break;
                    case "contentLengthMissing":
                    case "error":
                    case "inProgress":
                    case "interrupted":
                    case "noop":
                    case "playerFailed":
                    default:
                        type = "internal";
                        break;
                }
                map.put("type", type);
                map.put("reason", reason);
                String message = (String) this.extra;
                if (!TextUtils.isEmpty(message)) {
                    map.put("message", message);
                }
                // The map always carries event, src, type and reason when it is handed to the
                // dispatcher.
                PrecacheEventDispatcher.dispatch((PrecacheEventDispatcher) this.target, map);
                break;
            }
            case 3: {
                MediationInitializer initializer = (MediationInitializer) this.owner;
                String adapterName = (String) this.name;
                AdapterInitializationCallback initCallback = (AdapterInitializationCallback) this.callback;
                MediationAdapterWrapper adapter = (MediationAdapterWrapper) this.extra;
                ArrayList configs = (ArrayList) this.target;

                try {
                    // The adapter with this class name is reported as initialized without calling
                    // initialize.
                    if (Objects.equals(adapterName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        initCallback.onInitializationSucceeded();
                    } else {
                        Context storedContext = (Context) initializer.activityContext.get();
                        // Uses the context from initializer.activityContext when it is non-null, else
                        // initializer.context.
                        Context context = storedContext == null ? initializer.context : storedContext;
                        try {
                            adapter.adapter.initialize(new ObjectWrapper(context), initCallback, configs);
                        } catch (Throwable error) {
                            // Any Throwable from the adapter call, RemoteException included, is
                            // rewrapped here, so it is reported through onInitializationFailed below; the outer
                            // RemoteException handler only sees failures from onInitializationSucceeded().
                            throw new AdapterNotImplementedException(error);
                        }
                    }
                } catch (AdapterNotImplementedException notImplemented) {
                    try {
                        // Any failure from initialize, rewrapped above, is reported with this
                        // message naming the adapter.
                        initCallback.onInitializationFailed("Failed to initialize adapter. " + adapterName + " does not implement the initialize() method.");
                    } catch (RemoteException remoteError) {
                        // If reporting the failure itself fails remotely, the error is only
                        // logged.
                        AdLog.error("", remoteError);
                    }
                } catch (RemoteException remoteError) {
                    // A RemoteException from onInitializationSucceeded() is rethrown unchecked.
                    throw new RemoteCallException(remoteError);
                }
                break;
            }
            case 4: {
                AtomicReference reference = (AtomicReference) this.owner;
                // owner is both the lock and the result slot: a thread waiting on it is woken by
                // notify in finally, after a result or an empty list has been set.
                synchronized (reference) {
                    try {
                        ServiceClient client = (ServiceClient) this.target;
                        RemoteService service = client.service;
                        // With a service connected, the fetched events are stored and
                        // afterServiceCall runs; the finally block still notifies before the
                        // return.
                        if (service != null) {
                            if (TextUtils.isEmpty(null)) {
                                ((AtomicReference) this.owner).set(service.getConversionEvents((String) this.name, (String) this.callback, (RequestInfo) this.extra));
                            } else {
                                ((AtomicReference) this.owner).set(service.getUserEvents(null, (String) this.name, (String) this.callback));
                            }

                            ((ServiceClient) this.target).afterServiceCall();
                            return;
                        }

                        // Without a service, the failure is logged and an empty list is stored, so
                        // the waiting thread still gets a value.
                        client.logger().errors.write("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.name, (String) this.callback);
                        ((AtomicReference) this.owner).set(Collections.emptyList());
                    } catch (RemoteException remoteError) {
                        ((ServiceClient) this.target).logger().errors.write("(legacy) Failed to get conditional properties; remote exception", null, (String) this.name, remoteError);
                        ((AtomicReference) this.owner).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.owner).notify();
                    }
                }
                return;
            }
            default: {
                // Here owner is the scope, name the filter, callback the request, extra the
                // listener and target the client.
                RequestInfo request = (RequestInfo) this.callback;
                String filter = (String) this.name;
                String scope = (String) this.owner;
                BundleReceiver listener = (BundleReceiver) this.extra;
                ServiceClient client = (ServiceClient) this.target;

                // Starts empty, so the listener gets an empty list unless the service call
                // succeeds.
                ArrayList results = new ArrayList<>();

                try {
                    RemoteService service = client.service;
                    if (service != null) {
                        // On success results is replaced before the return, and the finally block
                        // delivers the converted list.
                        results = PropertyConverter.convert(service.getConversionEvents(scope, filter, request));
                        client.afterServiceCall();
                        return;
                    }

                    // Without a service only a log entry is written, and the empty list is still
                    // delivered.
                    client.logger().errors.writeValues(scope, filter, "Failed to get conditional properties; not connected to service");
                } catch (RemoteException remoteError) {
                    client.logger().errors.write("Failed to get conditional properties; remote exception", scope, filter, remoteError);
                    // A remote failure is logged, and through finally the listener still receives
                    // the empty list.
                    return;
                } finally {
                    client.results().deliver(listener, results);
                }
                break;
            }
        }
    }
}
