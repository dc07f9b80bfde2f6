// Stand-in for a remote call of Google Play services client telemetry (not served by any registry): the record it sends and its call type.
package calls;

import com.google.android.gms.common.internal.TelemetryData;

public final class RemoteCallRunner {
    public final TelemetryData record;
    public final int type;

    public RemoteCallRunner(TelemetryData record, int type) {
        this.record = record;
        this.type = type;
    }
}
