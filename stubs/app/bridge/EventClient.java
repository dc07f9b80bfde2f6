// Stand-in for the event client of Google Play services measurement (not served by any registry): logs an event through the measurement code, which does nothing here.
package app.bridge;

import android.os.Bundle;

public class EventClient {
    public Object runtime;

    public void logEvent(String origin, String name, Bundle params, boolean addToPending, boolean checkSampling, long timestamp) {
    }
}
