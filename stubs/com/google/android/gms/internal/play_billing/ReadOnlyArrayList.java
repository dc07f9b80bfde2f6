// Stand-in for Google Play Billing (not served by any registry): the library's read-only list of the first size elements of an array.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Arrays;

public final class ReadOnlyArrayList extends AbstractList<Object> {
    public final Object[] elements;

    public ReadOnlyArrayList(int size, Object[] array) {
        this.elements = Arrays.copyOf(array, size);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(Arrays.asList(elements).listIterator(index));
    }
}
