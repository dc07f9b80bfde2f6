// Stand-in for Google Play Billing (not served by any registry): the library's list helpers; r the empty list, o a read-only copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class C_2 {
    public static final z_2 r = new z_2(Collections.emptyList());

    public static z_2 o(List list) {
        return new z_2(Collections.unmodifiableList(new ArrayList<Object>(list)));
    }
}
