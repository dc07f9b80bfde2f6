// Stand-in for the client logger of the Google Mobile Ads SDK internals (not served by any registry): writes to the Android log.
package J1;

import android.util.Log;

public final class h_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }
}
