// Stand-in for the overlay launcher of the Google Mobile Ads SDK internals (not served by any registry): ads show nothing here, so no overlay opens.
package m3;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class d {
    public static void i(Context context, AdOverlayInfoParcel parcel, boolean newTask) {
    }
}
