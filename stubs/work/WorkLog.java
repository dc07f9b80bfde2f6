// Stand-in for WorkManager's logger (androidx.work, not among the served jars): writes to the Android log.
package work;

import android.util.Log;

public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable[] errors) {
        Log.e(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
