// Stand-in for the app-open ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public final class AppOpenAdLoader {
    public AppOpenAdLoader(Context context, String adUnitId, Object request, AdLoadCallback callback) {
    }

    public void load() {
    }
}
