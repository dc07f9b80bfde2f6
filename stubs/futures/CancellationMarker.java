// Stand-in for the cancellation marker of WorkManager's settable future (androidx.work, not among the served jars).
package futures;

public final class CancellationMarker {
}
