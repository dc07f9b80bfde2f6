// Stand-in for app-open ad data of the Google Mobile Ads SDK internals (not served by any registry): the supplier of its overlay controller.
package com.google.android.gms.internal.ads;

public class AppOpenAdData {
    public Supplier controllerSupplier;

    public interface Supplier {
        Object get();
    }
}
