// Stand-in for a helper of the Google Mobile Ads SDK internals (not served by any registry): the ad unit of a response.
package com.google.android.gms.internal.ads;

public final class uo {
    public static String a(dr response) {
        return response.adUnitId;
    }
}
