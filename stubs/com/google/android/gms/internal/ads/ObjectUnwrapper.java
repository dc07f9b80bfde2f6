// Stand-in for the object wrapper helper of Google Play services (not served by any registry): unwraps a wrapped object.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ObjectUnwrapper {
    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapper) wrapper).value;
    }
}
