// Stand-in for the preconditions helper of Google Play services (not served by any registry): the null check.
package b2;

public final class y_2 {
    public static Object h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
