// Stand-in for a helper of the Google Mobile Ads SDK internals (not served by any registry): the ad unit of a response.
package com.google.android.gms.internal.ads;

public final class AdResponseHelper {
    public static String getAdUnitId(AdResponse response) {
        return response.adUnitId;
    }
}
