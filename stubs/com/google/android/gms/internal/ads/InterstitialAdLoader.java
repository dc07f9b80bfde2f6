// Stand-in for the interstitial ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader {
    public InterstitialAdLoader(Context context, String adUnitId) {
    }

    public void load(Object request, InterstitialAdLoadCallback callback) {
    }
}
