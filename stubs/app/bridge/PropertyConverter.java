// Stand-in for the property converter of Google Play services measurement (not served by any registry): copies the service's answer into a list.
package app.bridge;

import java.util.ArrayList;
import java.util.List;

public final class PropertyConverter {
    public static ArrayList convert(List properties) {
        return properties == null ? new ArrayList() : new ArrayList(properties);
    }
}
