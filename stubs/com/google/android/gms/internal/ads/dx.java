// Stand-in for a settable future of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

public class dx extends ResultFuture {
    public boolean isDone() {
        return value != null;
    }

    public boolean g(Object result) {
        return set(result);
    }

    public boolean h(Throwable error) {
        return setException(error);
    }
}
