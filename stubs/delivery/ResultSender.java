// Stand-in for the result sender of Google Play services measurement (not served by any registry): replies to a receiver; measurement does nothing here, so nothing is sent.
package delivery;

import com.google.android.gms.internal.measurement.V_2;

import java.util.ArrayList;

public class ResultSender {
    public Object app;

    public void sendBytes(V_2 receiver, byte[] bytes) {
    }

    public void deliver(V_2 receiver, ArrayList results) {
    }
}
