// Stand-in for an overlay extra of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public class AdOverlayExtra {
}
