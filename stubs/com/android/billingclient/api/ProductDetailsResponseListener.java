// Stand-in for Google Play Billing (not served by any registry): receives the answer to a query of product details.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List productDetails);
}
