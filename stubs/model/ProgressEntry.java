// Stand-in for WorkManager's progress row (androidx.work, not among the served jars): a work id and its progress.
package model;

import work.ProgressData;

public final class ProgressEntry {
    public final String workSpecId;
    public final ProgressData progress;

    public ProgressEntry(String workSpecId, ProgressData progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
