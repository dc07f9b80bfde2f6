// Stand-in for a settable future of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

public class SettableAdFuture extends ResultFuture {
    public boolean isDone() {
        return value != null;
    }
}
