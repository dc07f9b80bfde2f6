// Stand-in for an ad response setting of the Google Mobile Ads SDK internals (not served by any registry): the most requests at once.
package com.google.android.gms.internal.ads;

public class AdResponseSettings {
    public int maxParallelRequests;
}
