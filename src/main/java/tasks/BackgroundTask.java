/*
 * Runs one of many unrelated jobs, picked by the taskId fixed at construction: run switches on it
 * and casts the four untyped payload slots to what that branch expects, so a taskId paired with
 * payloads of other types fails with ClassCastException. Branches load ads, export a cursor to an
 * Excel sheet while posting progress to three handlers, store WorkManager progress in a
 * transaction, close a menu before opening a submenu, call a measurement service and share a file.
 * Case 8 posts a new task with taskId 12, chaining those branches; any taskId without a case, such
 * as 13, logs an event.
 */
package tasks;

import analytics.EventDispatcher;

import app.dataimport.ExportProgressTask;
import app.dataimport.ExportState;
import app.home.handlers.ShareFileListener;

import delivery.ResultSender;

import jxl.WorkbookSettings;

import popup.PopupHolder;

import jxl.format.Alignment;

import androidx.work.Data;
import androidx.work.Logger;

import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.Label;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import parsing.Extractor;

import androidx.work.impl.model.WorkProgressDao;

import workprogress.WorkProgressUpdater;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import androidx.room.RoomDatabase;

import androidx.work.impl.utils.futures.SettableFuture;

import menu.MenuInfo;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.SubmenuPopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.bridge.AppHolder;
import app.bridge.AppMetadata;
import app.bridge.EventFactory;
import app.bridge.EventParcel;
import app.bridge.MeasurementService;
import app.bridge.RemoteService;
import app.bridge.ServiceClient;
import app.bridge.ServiceComponent;

import app.dataimport.ImportTask;

import com.google.android.gms.common.internal.Preconditions;

import jxl.Workbook;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.AdChangeSet;
import com.google.android.gms.internal.ads.AdCrashReporter;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.InterstitialAdLoader;
import com.google.android.gms.internal.ads.RewardedAdLoader;
import com.google.android.gms.internal.ads.RewardedInterstitialAdLoader;
import com.google.android.gms.internal.ads.ServiceClientAccess;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.ads.AdRequest;

public final class BackgroundTask implements Runnable {

    /**
     * The four slots carry each branch's inputs untyped, and their roles change with taskId. In
     * case 0, for example, A is the Context, B the String handed to the loader, C the AdRequest
     * and D the load callback.
     */
    public final Object payloadA;
    public final Object payloadB;
    public final Object payloadC;
    public final Object payloadD;
    /**
     * Selects the branch in run; values 0 to 12 and 23 have cases, and anything else, including 13
     * set by the dispatcher constructor, falls to default.
     */
    public final int taskId;

    /**
     * Puts its first argument into payloadD, not payloadA, and ignores flag. Case 8 relies on this
     * order: new BackgroundTask(client, event, str, receiver, 12, false) yields D = client, A =
     * event, B = str, C = receiver, exactly the types case 12 casts to.
     */
    public BackgroundTask(Object payloadD, Object payloadA, Object payloadB, Object payloadC, int taskId, boolean flag) {
        this.taskId = taskId;
        this.payloadD = payloadD;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.payloadC = payloadC;
    }

    /**
     * Stores the arguments in slot order A, B, C, D; the caller must pick a taskId whose case
     * casts the slots to these payload types.
     */
    public BackgroundTask(Object payloadA, Object payloadB, Object payloadC, Object payloadD, int taskId) {
        this.taskId = taskId;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
        this.payloadC = payloadC;
        this.payloadD = payloadD;
    }

    /**
     * Fixes taskId 13, which has no case, so run takes the default branch: the third argument
     * lands in payloadA and becomes the event name, the second lands in payloadB and is passed to
     * logEvent, and the Bundle in payloadC is passed to createEvent.
     */
    public BackgroundTask(EventDispatcher dispatcher, String payloadB, String payloadA, Bundle payloadC) {
        this.taskId = 13;
        this.payloadB = payloadB;
        this.payloadA = payloadA;
        this.payloadC = payloadC;
        this.payloadD = dispatcher;
    }

    /**
     * Fixes taskId 8; run then reads the service from payloadD and the receiver from payloadA, and
     * forwards the event in payloadC and the string in payloadB into the follow-up task 12.
     */
    public BackgroundTask(AppMeasurementDynamiteService service, BundleReceiver payloadA, EventParcel payloadC, String payloadB) {
        this.taskId = 8;
        this.payloadA = payloadA;
        this.payloadC = payloadC;
        this.payloadB = payloadB;
        this.payloadD = service;
    }

    /**
     * Task 23: sends the file named filename, chosen in the home screen's file chooser.
     */
    public BackgroundTask(ShareFileListener listener, int taskId, String filename) {
        this.taskId = taskId;
        this.payloadA = listener;
        this.payloadB = filename;
        this.payloadC = null;
        this.payloadD = null;
    }

    @Override
    public final void run() {
        Context context;
         switch (taskId) {
             case 0:
                 context = (Context) payloadA;
                 // A load failure with IllegalStateException is reported through AdCrashReporter and not
                 // rethrown. The same holds for cases 2, 4 and 5.
                 try {
                     new AppOpenAdLoader(context, (String) payloadB, ((AdRequest) payloadC).internalRequest, (AdLoadCallback) payloadD).load();
                 } catch (IllegalStateException e) {
                     AdCrashReporter.getInstance(context).report("AppOpenAd.load", e);
                 }
                 break;
             case 1:
                 // Payload roles here: D is the ExportState holding cursor, file and progress
                 // fields, while A, B and C are three Handlers. A gets a task with code 0 before
                 // any work, B one with code 1 after each row, C one with code 2 at the end, and
                 // each of these tasks receives this BackgroundTask.
                 ExportState exp = (ExportState) payloadD;
                 ExportProgressTask exportProgressTask = new ExportProgressTask(this, 0);
                 ((Handler) payloadA).post(exportProgressTask);
                 //Excel File erstellen und mit Leben fuellen.
                 try {
                     Cursor cursor = exp.cursor;
                     // Workbook text uses ISO-8859-1 with German display and regional settings;
                     // the file is created at exp.outputFile with one sheet named after
                     // exp.subjectName.
                     WorkbookSettings ws = new WorkbookSettings();
                     ws.setEncoding("ISO-8859-1");
                     ws.setExcelDisplayLanguage("DE");
                     ws.setExcelRegionalSettings("DE");
                     WritableWorkbook wb = Workbook.createWorkbook(exp.outputFile, ws);
                     WritableSheet ws2 = wb.createSheet(exp.subjectName, 0);
                     // One bold, centred, wrapping Arial format serves the three header cells and
                     // every data cell alike.
                     WritableCellFormat wfBold = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, WritableFont.DEFAULT_POINT_SIZE, WritableFont.BOLD));
                     Alignment align = Alignment.CENTRE;
                     wfBold.setAlignment(align);
                     wfBold.setWrap(true);
                     ws2.setColumnView(0, 10);
                     ws2.setColumnView(1, 25);
                     ws2.setColumnView(2, 25);
                     ws2.addCell(new Label(0, 0, "Lektion", wfBold));
                     ws2.addCell(new Label(1, 0, "Begriff", wfBold));
                     ws2.addCell(new Label(2, 0, "Bedeutung", wfBold));
                     // total is the cursor's row count and progress restarts at 0, so with 3 rows
                     // progress climbs 1, 2, 3 until it equals total.
                     exp.total = cursor.getCount();
                     int counter = 0;
                     exp.progress = counter;
                     // An empty cursor makes moveToFirst return false, so the loop is skipped, the
                     // sheet keeps only its header row and handler B gets no posts.
                     if (cursor.moveToFirst()) {
                         String lektion, uebersetzung, begriff;
                         int row;
                         do {
                             exp.progress = ++counter;
                             // Cursor columns 1, 2 and 5 fill sheet columns 0, 1 and 2, under the
                             // headers Lektion, Begriff and Bedeutung.
                             lektion = cursor.getString(1);
                             uebersetzung = cursor.getString(2);
                             begriff = cursor.getString(5);
                             // The sheet row is the cursor position plus one, so row 0 stays the
                             // header; position 0 writes row 1.
                             row = cursor.getPosition() + 1;
                             ws2.addCell(new Label(0, row, lektion, wfBold));
                             ws2.addCell(new Label(1, row, uebersetzung, wfBold));
                             ws2.addCell(new Label(2, row, begriff, wfBold));
                             ((Handler) payloadB).post(new ExportProgressTask(this, 1));
                         } while (cursor.moveToNext());
                     }
                     // Cells reach outputFile only when write runs, and close follows it; an
                     // exception in either goes to the catch below.
                     cursor.close();
                     wb.write();
                     wb.close();
                     MediaScannerConnection.scanFile(exp.activity, new String[]{String.valueOf(exp.outputFile)}, null, null);
                     Log.d("XLS_Exporter", "DataExport: exportiert.");
                 } catch (Exception ex) {
                     // On failure the cursor and dialog are released; the steps below still close
                     // the data source and post the completion handler.
                     exp.errorMessage = Log.getStackTraceString(ex);
                     if (exp.cursor != null)
                         exp.cursor.close();
                     if (exp.progressDialog != null)
                         exp.progressDialog.dismiss();
                     Log.d("XLS_Exporter", "doInBackground: Fehler: " + ex);
                 }
                 // Within this branch errorMessage is set only in the catch above, so null here
                 // follows a run of the try without exception.
                 if (exp.errorMessage == null)
                     Log.d("XLS_Exporter", "doInBackground: XLS exportiert. ");
                 // The data source is closed and the code-2 task posted to handler C on both the
                 // success and the failure path.
                 exp.dataSource.close();
                 ExportProgressTask exportedTask = new ExportProgressTask(this, 2);
                 ((Handler) payloadC).post(exportedTask);
                 break;
             case 2:
                 context = (Context) payloadA;
                 try {
                     new InterstitialAdLoader(context, (String) payloadB).load(((AdRequest) payloadC).internalRequest, (InterstitialAdLoadCallback) payloadD);
                 } catch (IllegalStateException e2) {
                     AdCrashReporter.getInstance(context).report("InterstitialAd.load", e2);
                 }
                 break;
             case 3:
                 Extractor extractor = (Extractor) payloadA;
                 AdChangeSet changeSet = (AdChangeSet) payloadB;
                 // Passes the same change set twice: first with the deque in payloadC under the
                 // label "to", then with the deque in payloadD under "of".
                 extractor.extract(changeSet, (ArrayDeque) payloadC, "to");
                 extractor.extract(changeSet, (ArrayDeque) payloadD, "of");
                 break;
             case 4:
                 context = (Context) payloadA;
                 try {
                     new RewardedAdLoader(context, (String) payloadB).load(((AdRequest) payloadC).internalRequest, (AdLoadCallback) payloadD);
                 } catch (IllegalStateException e3) {
                     AdCrashReporter.getInstance(context).report("RewardedAd.load", e3);
                 }
                 break;
             case 5:
                 context = (Context) payloadA;
                 try {
                     new RewardedInterstitialAdLoader(context, (String) payloadB).load(((AdRequest) payloadC).internalRequest, (AdLoadCallback) payloadD);
                 } catch (IllegalStateException e4) {
                     AdCrashReporter.getInstance(context).report("RewardedInterstitialAd.load", e4);
                 }
                 break;
             case 6:
                 SettableFuture future = (SettableFuture) payloadC;
                 UUID uuid = (UUID) payloadA;
                 // The work spec id is the UUID's string form, used both for the lookup and as the
                 // key of the stored progress.
                 String workSpecId = uuid.toString();
                 Logger logger = Logger.get();
                 String TAG = WorkProgressUpdater.TAG;
                 String uuidString = String.valueOf(uuid);
                 Data progress = (Data) payloadB;
                 logger.debug(TAG, "Updating progress for " + uuidString + " (" + progress + ")");
                 WorkProgressUpdater worker = (WorkProgressUpdater) payloadD;
                 // Both names refer to the same database object, so the transaction begun here
                 // through one view is marked successful and ended below through the other.
                 RoomDatabase baseDatabase = worker.database;
                 WorkDatabase workDatabase = worker.database;
                 baseDatabase.beginTransaction();
                 try {
                     WorkSpec spec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                     // A missing spec is treated as an error: the exception thrown here is caught
                     // below, logged and set on the future instead of escaping run.
                     if (spec == null) {
                         throw new IllegalStateException(
                                 "Calls to setProgressAsync() must complete before a ListenableWorker"
                                         + " signals completion of work by returning an instance of "
                                         + "Result.");
                     }
                     // Progress is stored only while the spec is RUNNING. Otherwise a warning is
                     // logged, but the future still completes with null.
                     if (spec.state == WorkInfo.State.RUNNING) {
                         WorkProgress progress2 = new WorkProgress(workSpecId, progress);
                         WorkProgressDao workProgressDao = workDatabase.workProgressDao();
                         // The cast to WorkDatabase_Impl gives access to assertNotMainThread and a
                         // nested transaction around the insert; the finally ends that inner
                         // transaction even if insert throws, and the throw then reaches the outer
                         // catch.
                         WorkDatabase_Impl workProgressDao_Impl = (WorkDatabase_Impl) workDatabase;
                         workProgressDao_Impl.assertNotMainThread();
                         workProgressDao_Impl.beginTransaction();
                         try {
                             workProgressDao.insert(progress2);
                             workProgressDao_Impl.setTransactionSuccessful();
                         } finally {
                             workProgressDao_Impl.endTransaction();
                         }
                     } else {
                         Logger.get().warning(TAG,
                                 "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId
                                         + ") is not in a RUNNING state.");
                     }
                     // The future completes with null before the outer transaction is marked
                     // successful; after any earlier exception the mark is skipped, so
                     // endTransaction below rolls the transaction back.
                     future.set(null);
                     workDatabase.setTransactionSuccessful();
                 } catch (Throwable th2) {
                     try {
                         Throwable[] errors = {th2};
                         Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", errors);
                         future.setException(th2);
                     } catch (Throwable th3) {
                         // Should logging or setting the future itself throw, the transaction is
                         // ended before rethrowing so it is not left open.
                         workDatabase.endTransaction();
                         throw th3;
                     }
                 }
                 workDatabase.endTransaction();
                 break;
             case 7:
                 MenuInfo menuInfo = (MenuInfo) payloadA;
                 // A null MenuInfo skips the close; otherwise the popup's closingImmediately flag
                 // is raised only while menu.close(false) runs and lowered right after.
                 if (menuInfo != null) {
                     PopupHolder holder = (PopupHolder) payloadD;
                     ((SubmenuPopup) holder.popup).closingImmediately = true;
                     menuInfo.menu.close(false);
                     ((SubmenuPopup) holder.popup).closingImmediately = false;
                 }
                 MenuItemImpl item = (MenuItemImpl) payloadB;
                 // The item in payloadB is acted on through the MenuBuilder in payloadC, with flag
                 // 4, only when it is enabled and has a submenu.
                 if (item.isEnabled() && item.hasSubMenu()) {
                     ((MenuBuilder) payloadC).performItemAction(item, null, 4);
                 }
                 break;
             case 8:
                 ServiceClient client = ServiceClientAccess.checkedClient(((AppMeasurementDynamiteService) payloadD).appHolder);
                 ResultSender resultSender = client.results();
                 AppHolder appHolder = (AppHolder) resultSender.app;
                 GoogleApiAvailability serviceAvailability = GoogleApiAvailability.INSTANCE;
                 Context context2 = appHolder.context;
                 // A status of 0 is ConnectionResult.SUCCESS; any other status takes the warning
                 // path below.
                 int status = serviceAvailability.isGooglePlayServicesAvailable(context2, 12451000);
                 BundleReceiver receiver = (BundleReceiver) payloadA;
                 if (status != 0) {
                     client.logger().warnings.log("Not bundling data. Service unavailable or out of date");
                     // The receiver is answered with an empty byte array even when no data can be
                     // bundled.
                     client.results().sendBytes(receiver, new byte[0]);
                     break;
                 } else {
                     String str = (String) payloadB;
                     // Hands the remaining work to task 12 through the six-argument constructor,
                     // which puts client in payloadD and the event in payloadA.
                     client.post(new BackgroundTask(client, (EventParcel) payloadC, str, receiver, 12, false));
                     break;
                 }
             case 9:
                 ServiceComponent component = (ServiceComponent) payloadD;
                 // The client comes from the component's host cast to AppHolder; its metadata,
                 // read with false, travels with the reference and both strings into an ImportTask
                 // with code 4.
                 ServiceClient client2 = ServiceClientAccess.checkedClient(((AppHolder) component.host));
                 AppMetadata metadata = client2.appMetadata(false);
                 client2.post(new ImportTask(client2, ((AtomicReference) payloadA), ((String) payloadB), ((String) payloadC), metadata, 4));
                 break;
             case 10:
                 ServiceClient client3 = ServiceClientAccess.checkedClient(((AppMeasurementDynamiteService) payloadD).appHolder);
                 AppMetadata metadata2 = client3.appMetadata(false);
                 // Same pattern as case 9, but starting from the dynamite service's app holder and
                 // passing the BundleReceiver instead of a reference, with code 5.
                 client3.post(new ImportTask(client3, ((String) payloadB), ((String) payloadC), metadata2, ((BundleReceiver) payloadA), 5));
                 break;
             case 11:
                 AtomicReference atomicReference = (AtomicReference) payloadA;
                 // The whole call runs while holding the reference's monitor, which the notify in
                 // the finally requires; notify then wakes one thread waiting on the same
                 // reference whether the call succeeded, the service was missing or a
                 // RemoteException occurred.
                 synchronized (atomicReference) {
                     try {
                         ServiceClient client4 = (ServiceClient) payloadD;
                         RemoteService remoteService = client4.service;
                         // With no connected service, or when the remote call throws, the
                         // reference keeps its previous value.
                         if (remoteService == null) {
                             client4.logger().errors.log("Failed to get trigger URIs; not connected to service");
                         } else {
                             ((AtomicReference) payloadA).set(remoteService.getPurchaseHistory((Bundle) payloadC, ((AppMetadata) payloadB)));
                             ((ServiceClient) payloadD).markActive();
                         }
                     } catch (RemoteException e5) {
                         ((ServiceClient) payloadD).logger().errors.logWith(e5, "Failed to get trigger URIs; remote exception");
                     } finally {
                         ((AtomicReference) payloadA).notify();
                     }
                 }
                 break;
             case 12:
                 ServiceClient client5 = (ServiceClient) payloadD;

                 // fileBytes stays null unless the remote call succeeds, and the finally sends
                 // whatever it holds to the receiver in payloadC, so after a failure the receiver
                 // gets null, unlike the empty array of case 8.
                 byte[] fileBytes = null;
                 try {
                     try {
                         RemoteService remoteService2 = client5.service;
                         if (remoteService2 != null) {
                             fileBytes = remoteService2.getFileBytes(((EventParcel) payloadA), ((String) payloadB));
                             client5.markActive();
                         } else
                             client5.logger().errors.log("Discarding data. Failed to send event to service to bundle");
                     } catch (RemoteException e) {
                         client5.logger().errors.logWith(e, "Failed to send event to the service to bundle");
                     }
                 } finally {
                     client5.results().sendBytes((BundleReceiver) payloadC, fileBytes);
                 }
                 break;
             case 23:
                 // The file goes out through a share intent; a content URI from the app's
                 // FileProvider lets the receiving app read it.
                 Context shareContext = ((ShareFileListener) payloadA).home.requireActivity();
                 // The authority is the package name plus ".fileprovider", which has to match the
                 // app's declared FileProvider; payloadB is the file's path.
                 Uri fileUri = FileProvider.getUriForFile(shareContext, shareContext.getPackageName() + ".fileprovider", new File((String) payloadB));
                 Intent sendIntent = new Intent(Intent.ACTION_SEND);
                 // Typed as an Excel sheet; the chooser titled "Datei versenden" lets the user
                 // pick the receiving app each time.
                 sendIntent.setType("application/vnd.ms-excel");
                 sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                 sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 shareContext.startActivity(Intent.createChooser(sendIntent, "Datei versenden"));
                 break;
             default:
                 // Builds an event from the name in payloadA and the Bundle in payloadC with
                 // origin "auto" and the service clock's current time, then logs it with payloadB.
                 EventDispatcher dispatcher = (EventDispatcher) payloadD;
                 EventFactory factory = ((MeasurementService) dispatcher.service).eventFactory();
                 EventParcel event = factory.createEvent(((String) payloadA), ((Bundle) payloadC), "auto", ((MeasurementService) dispatcher.service).clock().currentTimeMillis(), false);
                 // Throws NullPointerException if createEvent returned null, so logEvent never
                 // receives a null event.
                 Preconditions.checkNotNull(event);
                 ((MeasurementService) dispatcher.service).logEvent(event, (String) payloadB);
                 break;
         }
    }
}
