// Stand-in for the event factory of Google Play services measurement (not served by any registry).
package app.bridge;

import android.os.Bundle;

public interface EventFactory {
    EventParcel createEvent(String name, Bundle params, String origin, long timestamp, boolean internal);
}
