// Stand-in for a telemetry record of Google Play services client telemetry (not served by any registry).
package gmsclient;

public class TelemetryRecord {
}
