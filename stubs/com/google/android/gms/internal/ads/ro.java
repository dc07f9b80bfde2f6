// Stand-in for a load tracker of the Google Mobile Ads SDK internals (not served by any registry): its clock, times, result listener and the release of unused results.
package com.google.android.gms.internal.ads;

public abstract class ro {
    public Object a;
    public long h;
    public long i;
    public Listener f;
    public boolean g;

    public abstract void d(Xq item);

    public interface Listener {
        void a(Xq item);
    }
}
