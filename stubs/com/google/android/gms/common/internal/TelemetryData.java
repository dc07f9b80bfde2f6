// Stand-in for Google Play services' TelemetryData, a record of client telemetry (not served by any registry).
package com.google.android.gms.common.internal;

public class TelemetryData {
}
