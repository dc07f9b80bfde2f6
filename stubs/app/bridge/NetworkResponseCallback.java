// Stand-in for the network response callback of the Google Mobile Ads SDK internals (not served by any registry).
package app.bridge;

import java.io.IOException;
import java.util.Map;

public interface NetworkResponseCallback {
    void onNetworkResponse(String url, int responseCode, IOException exception, byte[] body, Map headers);
}
