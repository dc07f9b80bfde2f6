// Stand-in for WorkManager's foreground updater (androidx.work, not among the served jars): its work spec lookup and processor.
package workutil;

import workinfo.ForegroundDetails;

public class ForegroundUpdater {
    public Specs specs;
    public Processor processor;

    public interface Specs {
        int stateOf(String workSpecId);
    }

    public interface Processor {
        void beginForeground(String workSpecId, ForegroundDetails details);
    }
}
