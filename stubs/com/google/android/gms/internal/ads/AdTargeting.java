// Stand-in for ad targeting of the Google Mobile Ads SDK internals (not served by any registry): the requested orientation.
package com.google.android.gms.internal.ads;

public class AdTargeting {
    public int orientation;
}
