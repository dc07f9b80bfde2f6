/*
 * Receives the queried premium product's details. If the query succeeded and returned at least one
 * product, it builds billing flow parameters for the first product and launches the purchase
 * screen on the fragment's activity through the fragment's billing client. Both the query answer
 * and the launch result are logged with the names of their response codes.
 */
package app.home.handlers;

import android.util.Log;


import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Answer to the query of the premium product's details; starts the purchase of the product the
 * store offers. The purchase itself reaches PurchaseUpdateListener.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final PremiumFragment fragment;

    public ProductDetailsListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetails) {
        Log.d("Fragment_Config_3", "onProductDetailsResponse: BillingResponseCode: " + PremiumFragment.billingResponseName(billingResult.responseCode) + ", " + productDetails.size());
        // Code 0 is OK in the billing library; any error, or an empty list, ends here with only
        // the log line above.
        if (billingResult.responseCode != 0 || productDetails.isEmpty()) {
            return;
        }
        // Only the first product is offered for purchase; any further entries are ignored.
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails((ProductDetails) productDetails.get(0)).build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product)).build();
        BillingResult launchResult = fragment.billingClient.launchBillingFlow(fragment.activity, flowParams);
        Log.d("Fragment_Config_3", "launchBillingFlow: BillingResponseCode: " + PremiumFragment.billingResponseName(launchResult.responseCode));
    }
}
