// Stand-in for Google Play services' availability check, GoogleApiAvailability (not served by any registry): the services are never installed here, so the answer is SERVICE_MISSING (1).
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return 1;
    }
}
