// Stand-in for Google Play Billing (not served by any registry): the library's empty list; r an iterator over it.
package X2;

import java.util.Collections;

public final class d {
    public static final b_2 r = new b_2(Collections.emptyList().listIterator());
}
