// Stand-in for the "adapter not implemented" exception of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public class AdapterNotImplementedException extends Exception {
    public AdapterNotImplementedException(Throwable cause) {
        super(cause);
    }
}
