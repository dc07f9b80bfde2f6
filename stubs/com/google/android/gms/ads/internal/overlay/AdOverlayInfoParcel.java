// Stand-in for the ad overlay parcel of the Google Mobile Ads SDK (not served by any registry): holds what opens the overlay.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.AdClientActivityLink;
import com.google.android.gms.internal.ads.AdOverlayCallback;
import com.google.android.gms.internal.ads.AdOverlayController;
import com.google.android.gms.internal.ads.AdOverlayExtra;
import com.google.android.gms.internal.ads.AdWebView;

public final class AdOverlayInfoParcel {
    public static final Object CREATOR = new Object();

    public final Object[] values;

    public AdOverlayInfoParcel(AdOverlayController controller, AdWebView target, int orientation, AdClientActivityLink activity, String url, AdOverlayOptions params, String slot, String source, String subtitle, AdOverlayCallback callback, AdOverlayExtra extra) {
        this.values = new Object[]{controller, target, orientation, activity, url, params, slot, source, subtitle, callback, extra};
    }
}
