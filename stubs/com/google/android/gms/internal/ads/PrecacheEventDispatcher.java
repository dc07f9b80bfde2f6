// Stand-in for the precache event dispatcher of the Google Mobile Ads SDK internals (not served by any registry): ads load nothing, so no event goes anywhere.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class PrecacheEventDispatcher {
    public static void dispatch(PrecacheEventDispatcher dispatcher, Map event) {
    }
}
