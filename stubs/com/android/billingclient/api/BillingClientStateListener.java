// Stand-in for Google Play Billing (not served by any registry): told how the connection set-up ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
