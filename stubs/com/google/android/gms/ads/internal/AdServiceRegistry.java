// Stand-in for the service registry of the Google Mobile Ads SDK internals (not served by any registry): the overlay launcher.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.AdOverlayOpener;

public final class AdServiceRegistry {
    public static final AdServiceRegistry INSTANCE = new AdServiceRegistry();

    public final AdOverlayOpener overlayOpener = new AdOverlayOpener();
}
