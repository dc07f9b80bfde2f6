// Stand-in for Google Play Billing (not served by any registry): BillingClient, here only the holder of its Builder; the client is BillingClientImpl.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

    /** BillingClient.Builder as the app's build() reads it: the pending-purchases parameters and the purchases listener. */
    public static final class Builder {
        public final Context context;
        public Object pendingPurchasesParams;
        public PurchasesUpdatedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the alternative (user choice) client is asked for; this app never asks. */
        public boolean isUserChoiceBillingEnabled() {
            return false;
        }
    }
}
