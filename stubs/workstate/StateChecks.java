// Stand-in for WorkManager's work states (androidx.work, not among the served jars). The pieces number
// the states from 1 (0 is no state): 1 enqueued, 2 running, 3 succeeded, 4 failed, 5 blocked, 6 cancelled.
package workstate;

public final class StateChecks {
    public static boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }
}
