// Stand-in for ad data of the Google Mobile Ads SDK internals (not served by any registry): the supplier of its overlay controller.
package com.google.android.gms.internal.ads;

public class Vf {
    public Supplier O;

    public interface Supplier {
        Object e();
    }
}
