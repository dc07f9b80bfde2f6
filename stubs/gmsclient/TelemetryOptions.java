// Stand-in for the options of Google Play services client telemetry (not served by any registry): the API name.
package gmsclient;

public class TelemetryOptions {
    public String apiName;
}
