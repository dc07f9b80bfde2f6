// Stand-in for Google Play Billing (not served by any registry): the library's read-only list type.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.List;

public final class ReadOnlyList extends AbstractList<Object> {
    public final List<Object> items;

    public ReadOnlyList(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
