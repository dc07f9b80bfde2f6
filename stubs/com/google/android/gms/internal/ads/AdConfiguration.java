// Stand-in for an ad configuration of the Google Mobile Ads SDK internals (not served by any registry): the fields the pieces read.
package com.google.android.gms.internal.ads;

public class AdConfiguration {
    public String key;
    public boolean exclusive;
    public boolean fullscreen;
    public int orientation;
    public String url;
    public AdSourceInfo sourceInfo;
    public boolean extraEnabled;
}
