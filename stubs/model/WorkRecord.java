// Stand-in for WorkManager's work spec row (androidx.work, not among the served jars): its state.
package model;

public class WorkRecord {
    public int state;
}
