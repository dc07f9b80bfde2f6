// Stand-in for the crash reporter of the Google Mobile Ads SDK internals (not served by any registry): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class nc {
    private static final nc INSTANCE = new nc();

    public static nc a(Context context) {
        return INSTANCE;
    }

    public void b(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
