// Stand-in for the rewarded interstitial ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

public final class RewardedInterstitialAdLoader {
    public RewardedInterstitialAdLoader(Context context, String adUnitId) {
    }

    public void load(Object request, AdLoadCallback callback) {
    }
}
