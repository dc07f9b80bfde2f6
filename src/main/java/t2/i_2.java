package t2;

import android.util.Log;

import app.home.handlers.PremiumFragment;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Answer to the query of the premium product's details; logs what the store offers.
 */
public final class i_2 implements ProductDetailsResponseListener {
    public final PremiumFragment fragment;

    public i_2(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductDetailsResponse(Z0.d billingResult, List productDetails) {
        Log.d("Fragment_Config_3", "onProductDetailsResponse: BillingResponseCode: " + PremiumFragment.billingResponseName(billingResult.a) + ", " + productDetails.size());
    }
}
