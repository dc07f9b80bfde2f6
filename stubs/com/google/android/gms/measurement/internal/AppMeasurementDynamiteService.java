// Stand-in for the dynamite service of Google Play services measurement (not served by any registry): the app holder it serves.
package com.google.android.gms.measurement.internal;

import app.bridge.AppHolder;

public class AppMeasurementDynamiteService {
    public AppHolder appHolder;
}
