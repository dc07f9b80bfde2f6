// Stand-in for a helper of Google Mobile Ads' internals (not served by any registry): only the
// member the code calls.
package com.google.android.gms.internal.ads;

public final class ServiceClientAccess {

    /** The measurement service client of the app holder (a null check in the real helper). */
    public static app.bridge.ServiceClient checkedClient(app.bridge.AppHolder holder) {
        if (holder == null) {
            throw new NullPointerException("null reference");
        }
        return holder.client;
    }
}
