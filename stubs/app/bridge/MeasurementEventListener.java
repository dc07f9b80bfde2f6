// Stand-in for the event listener interface of Google Play services measurement (not served by any registry).
package app.bridge;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle bundle);
}
