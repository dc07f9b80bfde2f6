// Stand-in for Room's database base class (androidx.room, not among the served jars): its transaction calls and the main-thread check.
package persistence;

import android.os.Looper;

public abstract class BaseDatabase {

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }
}
