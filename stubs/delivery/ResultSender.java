// Stand-in for the result sender of Google Play services measurement (not served by any registry): replies to a receiver; measurement does nothing here, so nothing is sent.
package delivery;

import com.google.android.gms.internal.measurement.BundleReceiver;

import java.util.ArrayList;

public class ResultSender {
    public Object app;

    public void sendBytes(BundleReceiver receiver, byte[] bytes) {
    }

    public void deliver(BundleReceiver receiver, ArrayList results) {
    }
}
