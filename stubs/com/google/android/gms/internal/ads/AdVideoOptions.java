// Stand-in for video options of the Google Mobile Ads SDK internals (not served by any registry): autoplay, muted and volume.
package com.google.android.gms.internal.ads;

public abstract class AdVideoOptions {
    public boolean muted;
    public float volume;

    public abstract boolean isAutoPlay(boolean defaultValue);
}
