// Stand-in for the app-open ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class w6 {
    public w6(Context context, String adUnitId, Object request, om callback) {
    }

    public void a() {
    }
}
