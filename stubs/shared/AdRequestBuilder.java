// Stand-in for Google Mobile Ads' AdRequest builder (not served by any registry): collects the
// extras and keywords of a request.
package shared;

import android.os.Bundle;

import adsinit.RequestParams;

public final class AdRequestBuilder {
    public final int kind;
    public final Object params = new RequestParams();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public void addExtras(Bundle extras) {
        ((RequestParams) params).extras.putAll(extras);
    }
}
