// Stand-in for Google Play Billing (not served by any registry): the library's empty list constant.
package com.google.android.gms.internal.play_billing;

public final class T_2 {
    public static final z_2 u = C_2.r;
}
