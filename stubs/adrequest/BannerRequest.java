// Stand-in for Google Mobile Ads' AdRequest (not served by any registry): holds the built request.
package adrequest;

import shared.AdRequestBuilder;

public final class BannerRequest {
    public final AdRequestBuilder builder;

    public BannerRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
