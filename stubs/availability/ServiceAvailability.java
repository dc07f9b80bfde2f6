// Stand-in for Google Play services' availability check (not served by any registry): the services are never installed here, so the answer is SERVICE_MISSING (1).
package availability;

import android.content.Context;

public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    public int check(Context context, int minVersion) {
        return 1;
    }
}
