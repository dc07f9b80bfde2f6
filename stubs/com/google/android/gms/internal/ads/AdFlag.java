// Stand-in for a Google Mobile Ads flag (not served by any registry): a name and a default value.
package com.google.android.gms.internal.ads;

public final class AdFlag {
    /** Initialise on a background thread. */
    public static final AdFlag INIT_ON_BACKGROUND_THREAD = new AdFlag("gads:init:init_on_bg_thread", Boolean.FALSE);
    /** Initialise on the secondary executor. */
    public static final AdFlag INIT_ON_SINGLE_BACKGROUND_THREAD = new AdFlag("gads:init:init_on_single_bg_thread", Boolean.FALSE);

    public final String name;
    public final Object value;

    public AdFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /** The flag's value. */
    public Object getValue() {
        return value;
    }
}
