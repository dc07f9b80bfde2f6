// Stand-in for Google Mobile Ads' flag set-up (not served by any registry).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    /** Whether initialisation may leave the calling thread. */
    public static final AdFlag ALLOW_BACKGROUND_INIT = new AdFlag("gads:init:allow_bg_init", Boolean.FALSE);

    /** Loads the flags; the stand-in keeps the defaults. */
    public static void load(Context context) {
    }
}
