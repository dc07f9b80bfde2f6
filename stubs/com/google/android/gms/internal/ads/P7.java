// Stand-in for Google Mobile Ads' flag set-up (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P7 {
    /** Whether initialisation may leave the calling thread. */
    public static final o8 za = new o8("gads:init:allow_bg_init", Boolean.FALSE);

    /** Loads the flags; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
