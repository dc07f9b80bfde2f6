// Stand-in for WorkManager's progress updater (androidx.work, not among the served jars): its log tag and database.
package workprogress;

import androidx.work.impl.WorkDatabase;

public class ProgressUpdater {
    public static final String TAG = "WorkProgressUpdater";

    public WorkDatabase database;
}
