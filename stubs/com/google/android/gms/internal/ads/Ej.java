// Stand-in for the app-open overlay interface of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Ej {
    void h(boolean flag, Context context, ni callback);
}
