// Stand-in for Google Play Billing (not served by any registry): an iterator over the library's empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class EmptyReadOnlyListIterator {
    public static final ReadOnlyListIterator INSTANCE = new ReadOnlyListIterator(Collections.emptyList().listIterator());
}
