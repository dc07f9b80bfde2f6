// Stand-in for a load tracker of the Google Mobile Ads SDK internals (not served by any registry): its clock, times, result listener and the release of unused results.
package com.google.android.gms.internal.ads;

public abstract class AdLoadTracker {
    public Object clock;
    public long loadDuration;
    public long startTime;
    public Listener listener;
    public boolean finished;

    public abstract void releaseUnused(AdConfiguration item);

    public interface Listener {
        void onSelected(AdConfiguration item);
    }
}
