// Stand-in for the crash reporter of the Google Mobile Ads SDK internals (not served by any registry): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class AdCrashReporter {
    private static final AdCrashReporter INSTANCE = new AdCrashReporter();

    public static AdCrashReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
