// Stand-in for an ad load result of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public interface AdLoadResult {
    void release();
}
