// Stand-in for Google Play Billing (not served by any registry): the library's read-only list of the first size elements of an array.
package X2;

import java.util.AbstractList;
import java.util.Arrays;

public final class g extends AbstractList<Object> {
    public final Object[] elements;

    public g(int size, Object[] array) {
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
    public b_2 listIterator(int index) {
        return new b_2(Arrays.asList(elements).listIterator(index));
    }
}
