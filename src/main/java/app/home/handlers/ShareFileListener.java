/*
 * Receives a chosen file path or subject name and passes it, with the code 23, to a BackgroundTask
 * run on a new thread, so the work leaves the calling thread.
 */
package app.home.handlers;

import android.util.Log;

import app.dataimport.PathCallback;
import tasks.BackgroundTask;

import de.zalrerio.karteikarten.Fragment.Fragment_Home;

public final class ShareFileListener implements PathCallback {
    public final Fragment_Home home;
    // The same fragment under the name the export chooser reads.
    public final Fragment_Home fragment;

    public ShareFileListener(Fragment_Home home) {
        this.home = home;
        this.fragment = home;
    }

    @Override
    public void onPathSelected(String filename) {

        Log.d("Fragment_Home", "Dateiname zum Versenden erhalten: " + filename);

        new Thread(new BackgroundTask(this, 23, filename)).start();

    }
}
