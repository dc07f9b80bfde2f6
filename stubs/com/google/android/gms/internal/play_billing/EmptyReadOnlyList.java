// Stand-in for Google Play Billing (not served by any registry): the library's empty list constant.
package com.google.android.gms.internal.play_billing;

public final class EmptyReadOnlyList {
    public static final ReadOnlyList INSTANCE = ReadOnlyLists.EMPTY;
}
