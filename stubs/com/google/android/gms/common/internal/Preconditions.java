// Stand-in for the preconditions helper of Google Play services, com.google.android.gms.common.internal.Preconditions (not served by any registry): the null check.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
