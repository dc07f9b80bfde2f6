// Stand-in for Google Play services' ObjectWrapper, the object wrapper (not served by any registry): holds one object.
package com.google.android.gms.dynamic;

public final class ObjectWrapper implements IObjectWrapper {
    public final Object value;

    /**
     * Play services keeps this constructor private and wraps through a static wrap method.
     */
    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
