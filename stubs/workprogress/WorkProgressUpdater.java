// Stand-in for the package-private parts of WorkManager's WorkProgressUpdater (androidx.work; not public, so not served to callers by any registry): its log tag and database, read by the inlined progress update.
package workprogress;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public WorkDatabase database;
}
