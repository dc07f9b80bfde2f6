// Stand-in for ad targeting info of the Google Mobile Ads SDK internals (not served by any registry): targeting and subtitle.
package com.google.android.gms.internal.ads;

public class AdTargetingInfo {
    public AdTargeting targeting;
    public String subtitle;
}
