// Stand-in for the overlay launcher of the Google Mobile Ads SDK internals (not served by any registry): ads show nothing here, so no overlay opens.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class AdOverlayOpener {
    public static void open(Context context, AdOverlayInfoParcel parcel, boolean newTask) {
    }
}
