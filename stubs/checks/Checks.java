// Stand-in for the preconditions helper of Google Play services (not served by any registry).
package checks;

public final class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
