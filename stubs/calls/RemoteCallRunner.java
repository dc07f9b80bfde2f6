// Stand-in for a remote call of Google Play services client telemetry (not served by any registry): the record it sends and its call type.
package calls;

import gmsclient.TelemetryRecord;

public final class RemoteCallRunner {
    public final TelemetryRecord record;
    public final int type;

    public RemoteCallRunner(TelemetryRecord record, int type) {
        this.record = record;
        this.type = type;
    }
}
