// Stand-in for the client builder of Google Play services client telemetry (not served by any registry).
package telemetry;

public final class ClientTelemetryBuilder {
    public final int kind;

    public ClientTelemetryBuilder(int kind) {
        this.kind = kind;
    }
}
