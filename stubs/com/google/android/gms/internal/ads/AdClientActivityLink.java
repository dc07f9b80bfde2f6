// Stand-in for an ad client's activity link of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public class AdClientActivityLink {
}
