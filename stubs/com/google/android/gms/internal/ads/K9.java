// Stand-in for video options of the Google Mobile Ads SDK internals (not served by any registry): autoplay, muted and volume.
package com.google.android.gms.internal.ads;

public abstract class K9 {
    public boolean b;
    public float c;

    public abstract boolean a(boolean defaultValue);
}
