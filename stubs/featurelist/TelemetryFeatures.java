// Stand-in for the feature list of Google Play services client telemetry (not served by any registry).
package featurelist;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL_FEATURES = {TELEMETRY};
}
