// Stand-in for the service registry of the Google Mobile Ads SDK internals (not served by any registry): the overlay launcher.
package E1;

import m3.d;

public final class q_2 {
    public static final q_2 B = new q_2();

    public final d b = new d();
}
