/*
 * Drives the progress dialog of an XLS export through three kinds of run, all working on the
 * ExportState held in the task's payloadD. Kind 0 builds the dialog with a progress text view,
 * kind 1 writes the percentage into it, and any other kind dismisses it and logs success or
 * failure. Kind 0 has to run before the others, since both of them dereference progressDialog.
 */
package app.dataimport;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tasks.BackgroundTask;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import de.zalrerio.karteikarten.R;

public final class ExportProgressTask implements Runnable {
    public final int kind;
    public final BackgroundTask target;

    public ExportProgressTask(BackgroundTask task, int kind) {
        this.kind = kind;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    BackgroundTask task = this.target;
                    ExportState state = (ExportState) task.payloadD;
                    state.dialogBuilder = new AlertDialog.Builder(state.activity);
                    ExportState state1 = (ExportState) task.payloadD;
                    // The same ExportState is read twice through payloadD; state and state1 are
                    // one object.
                    View view = ((LayoutInflater) state1.activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_progress, null);
                    state1.progressText = (TextView) view.findViewById(R.id.progress_text);
                    AlertDialog.Builder builder = state1.dialogBuilder;
                    builder.setView(view);
                    builder.setTitle("XLS-Export");
                    builder.setMessage("Bitte warten ...");
                    builder.setCancelable(false);
                    // The dialog is always built, but shown only while no error is recorded. The
                    // listener is set on it only then.
                    state1.progressDialog = builder.create();
                    if (state1.errorMessage == null) {
                        state1.progressDialog.show();
                        // show() comes before getButton(), since an AlertDialog's buttons exist
                        // only once it has been shown.
                        state1.progressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ClickDispatcher(this, 4));
                    }
                    return;
                }
            case 1:
                {
                    BackgroundTask task = this.target;
                    // Nothing is written while the dialog is hidden, for example after an error
                    // kept it from showing.
                    if (((ExportState) task.payloadD).progressDialog.isShowing()) {
                        TextView progressText = ((ExportState) task.payloadD).progressText;
                        Locale locale = Locale.getDefault();
                        Object[] os = new Object[1];
                        ExportState state = (ExportState) task.payloadD;
                        // The percent is an integer rounded down: 37 of 120 items gives 3700 / 120
                        // = 30, shown as "30 / 100%". A total of 0 throws ArithmeticException, and
                        // progress above about 21 million overflows the product.
                        os[0] = state.progress * 100 / state.total;
                        progressText.setText(String.format(locale, "%d / 100%%", os));
                    }
                    return;
                }
            default:
                {
                    BackgroundTask task = this.target;
                    boolean showing = ((ExportState) task.payloadD).progressDialog.isShowing();
                    ExportState state = (ExportState) task.payloadD;
                    if (showing) {
                        state.progressDialog.dismiss();
                    }
                    String errorMessage = state.errorMessage;
                    // A run counts as a success only with no error message and no cancel; a cancel
                    // without an error logs a failure with "null".
                    if (errorMessage == null && !state.cancelled) {
                        Log.d("Fragment_Home", "ExecutorService XLS_Exporter onSuccess: " + state.fileName);
                    } else {
                        Log.d("Fragment_Home", "ExecutorService XLS_Exporter onFailure: " + errorMessage);
                    }
                    return;
                }
        }
    }
}
