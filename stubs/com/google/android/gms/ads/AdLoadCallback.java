// Stand-in for Google Mobile Ads' AdLoadCallback (not served by any registry).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
}
