// Stand-in for the overlay options of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayOptions {
    public final boolean autoPlay;
    public final boolean flag2;
    public final boolean muted;
    public final float volume;
    public final boolean flag5;
    public final boolean fullscreen;
    public final boolean flag7;

    public AdOverlayOptions(boolean autoPlay, boolean flag2, boolean muted, float volume, boolean flag5, boolean fullscreen, boolean flag7) {
        this.autoPlay = autoPlay;
        this.flag2 = flag2;
        this.muted = muted;
        this.volume = volume;
        this.flag5 = flag5;
        this.fullscreen = fullscreen;
        this.flag7 = flag7;
    }
}
