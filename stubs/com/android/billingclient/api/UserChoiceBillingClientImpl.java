// Stand-in for Google Play Billing (not served by any registry): the user-choice billing client; behaves as BillingClientImpl.
package com.android.billingclient.api;

import android.content.Context;

public final class UserChoiceBillingClientImpl extends BillingClientImpl {
    public UserChoiceBillingClientImpl(PendingPurchasesParams pendingParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingParams, context, listener);
    }

    public UserChoiceBillingClientImpl(PendingPurchasesParams pendingParams, Context context) {
        super(pendingParams, context);
    }
}
