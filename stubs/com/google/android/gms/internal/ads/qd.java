// Stand-in for the rewarded interstitial ad loader of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qd {
    public qd(Context context, String adUnitId) {
    }

    public void b(Object request, om callback) {
    }
}
