// Stand-in for an ad configuration of the Google Mobile Ads SDK internals (not served by any registry): the fields the pieces read.
package com.google.android.gms.internal.ads;

public class Xq {
    public String t0;
    public boolean v0;
    public boolean O;
    public int Q;
    public String B;
    public ar s;
    public boolean i0;
}
