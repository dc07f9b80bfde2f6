// Stand-in for ad content info of the Google Mobile Ads SDK internals (not served by any registry): source and slot.
package com.google.android.gms.internal.ads;

public class AdSourceInfo {
    public String source;
    public String slot;
}
