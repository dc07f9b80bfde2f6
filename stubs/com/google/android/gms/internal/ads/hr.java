// Stand-in for ad targeting info of the Google Mobile Ads SDK internals (not served by any registry): targeting and subtitle.
package com.google.android.gms.internal.ads;

import F1.g1;

public class hr {
    public g1 j;
    public String f;
}
