// Stand-in for the measurement service of Google Play services measurement (not served by any registry): its event factory, clock and event log.
package app.bridge;

public interface MeasurementService {
    EventFactory eventFactory();

    Clock clock();

    void logEvent(EventParcel event, String origin);

    interface Clock {
        long currentTimeMillis();
    }
}
