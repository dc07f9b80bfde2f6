// Stand-in for the network response receiver of the Google Mobile Ads SDK internals (not served by any registry).
package app.bridge;

import java.io.IOException;
import java.util.Map;

public interface NetworkResponseReceiver {
    void onNetworkResponse(String url, int responseCode, IOException exception, byte[] body, Map headers);
}
