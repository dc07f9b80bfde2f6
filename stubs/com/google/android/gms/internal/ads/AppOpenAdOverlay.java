// Stand-in for the app-open overlay interface of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface AppOpenAdOverlay {
    void show(boolean flag, Context context, AdOverlayCallback callback);
}
