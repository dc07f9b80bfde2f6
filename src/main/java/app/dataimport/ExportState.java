/*
 * Holds the mutable state of one XLS export, shared between the export work and
 * ExportProgressTask. It keeps the progress dialog with its builder and text view, the progress
 * counters, the cancel flag and the error message, where null means no error so far.
 */
package app.dataimport;

import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import app.vocab.VocabularyDatabase;

import app.bridge.ExportListener;

import java.io.File;

public final class ExportState {
    public final AppCompatActivity activity;
    public File outputFile;
    public VocabularyDatabase dataSource;
    public String path;
    public Cursor cursor;
    public String title;
    public TextView progressText;
    public AlertDialog progressDialog;
    public AlertDialog.Builder dialogBuilder;
    public boolean cancelled = false;
    public String errorMessage = null;

    /**
     * Must be above zero before any progress update, because the update divides by it.
     */
    public int total;
    public int progress;
    public String resultPath;
    public String directoryPath;
    public String subjectName;
    public String fileName;

    public ExportState(AppCompatActivity activity, ExportListener source) {
        this.activity = activity;
    }

}
