/*
 * Drives the progress dialog of an XLS import through three kinds of run on the ImportQueue held
 * in the task's target. Kind 0 builds the dialog, kind 1 shows the percentage, and any other kind
 * dismisses the dialog and then either reloads the home fragment on success or logs the failure.
 * The dialog is created only when no error is recorded. Kind 1 therefore must not run without one,
 * while the final kind checks for null.
 */
package app.dataimport;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.bridge.ActionDispatcher;
import app.home.handlers.ImportFileListener;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import de.zalrerio.karteikarten.R;

/**
 * Same flow as the export task, on ImportQueue fields. owner holds the activity, listener
 * the builder and pendingItem the text view. queue holds the error message and callback the
 * dialog. maxActive and bestIndex hold progress and total, busy the cancel flag and keys the
 * dispatcher.
 */
public final class ImportProgressTask implements Runnable {
    public final int kind;
    public final ImportTask target;

    public ImportProgressTask(ImportTask task, int kind) {
        this.kind = kind;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ImportTask task = this.target;
                    ImportQueue queue = (ImportQueue) task.target;
                    // The builder is kept in listener, so the steps below configure the same
                    // instance.
                    queue.listener = new AlertDialog.Builder((AppCompatActivity) queue.owner);
                    ImportQueue queue1 = (ImportQueue) task.target;
                    View view = ((LayoutInflater) ((AppCompatActivity) queue1.owner).getSystemService("layout_inflater"))
                            .inflate(R.layout.dialog_progress, null);
                    queue1.pendingItem = (TextView) view.findViewById(R.id.progress_text);
                    AlertDialog.Builder builder = (AlertDialog.Builder) queue1.listener;
                    builder.setView(view);
                    builder.setTitle("XLS-Import");
                    builder.setMessage("Bitte warten ...");
                    builder.setCancelable(false);
                    // An error already recorded skips this block and leaves callback null.
                    if ((String) queue1.queue == null) {
                        // The negative button is looked up only after show(), once the dialog's
                        // buttons exist.
                        queue1.callback = builder.create();
                        ((AlertDialog) queue1.callback).show();
                        ((AlertDialog) queue1.callback).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(this, 5));
                    }
                    return;
                }
            case 1:
                {
                    ImportTask task = this.target;
                    // callback is cast and dereferenced without a null check, so this step needs
                    // the dialog that kind 0 created.
                    if (((AlertDialog) ((ImportQueue) task.target).callback).isShowing()) {
                        TextView progressText = (TextView) ((ImportQueue) task.target).pendingItem;
                        Locale locale = Locale.getDefault();
                        Object[] os = new Object[1];
                        ImportQueue queue = (ImportQueue) task.target;
                        // The percent is an integer rounded down: 45 of 60 items gives 4500 / 60 =
                        // 75. A bestIndex of 0 throws ArithmeticException.
                        os[0] = queue.maxActive * 100 / queue.bestIndex;
                        progressText.setText(String.format(locale, "%d / 100%%", os));
                    }
                    return;
                }
            default:
                {
                    ImportTask task = this.target;
                    // callback stays null when an error was recorded before the start notice ran.
                    boolean showing = ((ImportQueue) task.target).callback != null && ((AlertDialog) ((ImportQueue) task.target).callback).isShowing();
                    ImportQueue queue = (ImportQueue) task.target;
                    if (showing) {
                        ((AlertDialog) queue.callback).dismiss();
                    }
                    // keys must be an ActionDispatcher whose target is an ImportFileListener,
                    // because the success branch reaches the home fragment through it.
                    ActionDispatcher dispatcher = (ActionDispatcher) queue.keys;
                    String errorMessage = (String) queue.queue;
                    // Success needs no error message and busy set to false, so a cancelled import
                    // does not reload the home fragment.
                    if (errorMessage == null && !queue.busy) {
                        String path = queue.path;
                        // Mode 11 and every other mode take the same steps: log the imported path
                        // and reload the home fragment.
                        switch (dispatcher.mode) {
                            case 11:
                                {
                                    Log.d("Fragment_Home", "ExecutorService XLS_Importer onSuccess: " + path);
                                    ((ImportFileListener) dispatcher.target).home.reload();
                                    break;
                                }
                            default:
                                {
                                    Log.d("Fragment_Home", "ExecutorService XLS_Importer onSuccess: " + path);
                                    ((ImportFileListener) dispatcher.target).home.reload();
                                    break;
                                }
                        }
                    } else {
                        // A cancel without an error message logs "onFailure: null", because
                        // concatenating a null String gives "null".
                        switch (dispatcher.mode) {
                            case 11:
                                {
                                    Log.d("Fragment_Home", "ExecutorService XLS_Importer onFailure: " + errorMessage);
                                    break;
                                }
                            default:
                                {
                                    Log.d("Fragment_Home", "ExecutorService XLS_Importer onFailure: " + errorMessage);
                                    break;
                                }
                        }
                    }
                    return;
                }
        }
    }
}
