// Stand-in for the feature list of Google Play services client telemetry (not served by any registry).
package featurelist;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] ALL_FEATURES = {TELEMETRY};
}
