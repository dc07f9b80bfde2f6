// Stand-in for the network response receiver of the Google Mobile Ads SDK internals (not served by any registry).
package app.bridge;

import java.io.IOException;
import java.util.Map;

public interface o1_2 {
    void K(String url, int responseCode, IOException exception, byte[] body, Map headers);
}
