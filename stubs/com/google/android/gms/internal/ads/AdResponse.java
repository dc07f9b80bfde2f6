// Stand-in for an ad response of the Google Mobile Ads SDK internals (not served by any registry): its body with the configurations and settings.
package com.google.android.gms.internal.ads;

public class AdResponse {
    public Body body;
    public String adUnitId;

    public static class Body {
        public Object configurations;
        public Object settings;
    }
}
