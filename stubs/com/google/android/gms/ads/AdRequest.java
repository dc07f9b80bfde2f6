// Stand-in for Google Mobile Ads' AdRequest and its Builder (not served by any registry): the
// request holds its builder and the internal request the loaders take; the builder collects the
// extras and keywords of a request.
package com.google.android.gms.ads;

import android.os.Bundle;

import adsinit.RequestParams;

public class AdRequest {
    public final Builder builder;
    /** The internal request the SDK's loaders are handed. */
    public Object internalRequest;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public final int kind;
        public final Object params = new RequestParams();

        public Builder(int kind) {
            this.kind = kind;
        }

        public void addExtras(Bundle extras) {
            ((RequestParams) params).extras.putAll(extras);
        }
    }
}
