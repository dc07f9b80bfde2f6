// Stand-in for Google Mobile Ads' request parameters (not served by any registry).
package adsinit;

import android.os.Bundle;

import java.util.HashSet;

public final class RequestParams {
    public final HashSet<String> keywords = new HashSet<>();
    public final Bundle extras = new Bundle();
}
