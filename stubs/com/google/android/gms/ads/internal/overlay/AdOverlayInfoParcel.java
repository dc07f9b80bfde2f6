// Stand-in for the ad overlay parcel of the Google Mobile Ads SDK (not served by any registry): holds what opens the overlay.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.Cj;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.tn;

import E1.i_2;
import J1.a_2;

public final class AdOverlayInfoParcel {
    public static final Object CREATOR = new Object();

    public final Object[] values;

    public AdOverlayInfoParcel(Cj controller, lf target, int orientation, a_2 activity, String url, i_2 params, String slot, String source, String subtitle, ni callback, tn extra) {
        this.values = new Object[]{controller, target, orientation, activity, url, params, slot, source, subtitle, callback, extra};
    }
}
