// Stand-in for Google Play services' TelemetryLoggingOptions, the options of client telemetry (not served by any registry): the API name.
package com.google.android.gms.common.internal;

public class TelemetryLoggingOptions {
    public String apiName;
}
