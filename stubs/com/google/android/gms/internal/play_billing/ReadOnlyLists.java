// Stand-in for Google Play Billing (not served by any registry): the library's list helpers: the empty list and a read-only copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadOnlyLists {
    public static final ReadOnlyList EMPTY = new ReadOnlyList(Collections.emptyList());

    public static ReadOnlyList copyOf(List list) {
        return new ReadOnlyList(Collections.unmodifiableList(new ArrayList<Object>(list)));
    }
}
