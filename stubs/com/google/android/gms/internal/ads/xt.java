// Stand-in for the object wrapper helper of Google Play services (not served by any registry): unwraps a wrapped object.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class xt {
    public static Object s0(ce wrapper) {
        return wrapper == null ? null : ((ObjectWrapper) wrapper).value;
    }
}
