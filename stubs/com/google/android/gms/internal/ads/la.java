// Stand-in for the interstitial ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcallbacks.InterstitialLoadCallback;

public final class la {
    public la(Context context, String adUnitId) {
    }

    public void c(Object request, InterstitialLoadCallback callback) {
    }
}
