package app.dataimport;

import android.database.Cursor;
import android.widget.TextView;

import f.g;

import f.j_2;

import Z0.k_2;

import app.vocab.VocabularyDatabase;

import app.bridge.ExportListener;

import java.io.File;

/**
 * State shared between the export work and the UI runnables. progress over total gives the shown
 * percentage. A null errorMessage and a false cancelled mean success.
 */
public final class ExportState {
    public final j_2 activity;
    public File outputFile;
    public VocabularyDatabase dataSource;
    public String path;
    public Cursor cursor;
    public String title;
    public TextView progressText;
    public g progressDialog;
    public k_2 dialogBuilder;
    public boolean cancelled = false;
    public String errorMessage = null;

    public int total;
    public int progress;
    public String resultPath;

    public ExportState(j_2 activity, ExportListener source) {
        this.activity = activity;
    }

}
