// Stand-in for an ad web view of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public interface AdWebView {
    void setShowingOverlay(boolean showing);
}
