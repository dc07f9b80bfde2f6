// Stand-in for a Google Mobile Ads flag (not served by any registry): a name and a default value.
package com.google.android.gms.internal.ads;

public final class o8 {
    /** Initialise on a background thread. */
    public static final o8 a = new o8("gads:init:init_on_bg_thread", Boolean.FALSE);
    /** Initialise on the secondary executor. */
    public static final o8 b = new o8("gads:init:init_on_single_bg_thread", Boolean.FALSE);

    public final String name;
    public final Object value;

    public o8(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The flag's value. */
    public Object p() {
        return value;
    }
}
