// Stand-in for Google Mobile Ads' adapter status receiver (not served by any registry).
package com.google.android.gms.internal.ads;

public final class AdapterStatusReceiver {
}
