// Stand-in for the package-private parts of WorkManager's WorkForegroundUpdater (androidx.work; not public, so not served to callers by any registry): its work spec DAO and foreground processor, read by the inlined foreground start.
package workutil;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

public class WorkForegroundUpdater {
    public WorkSpecDao specs;
    public ForegroundProcessor processor;
}
