// Stand-in for the logger of the Google Mobile Ads SDK (not served by any registry): writes to the Android log.
package adlog;

import android.util.Log;

public final class AdsLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
