// Stand-in for Google Play Billing (not served by any registry): the time-out of a purchases query: answers SERVICE_TIMEOUT and no purchases.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.EmptyReadOnlyList;

public final class QueryPurchasesTimeout implements Runnable {
    public final BillingClientImpl client;
    public final int kind;
    public final PurchasesResponseListener responder;

    public QueryPurchasesTimeout(BillingClientImpl client, int kind, PurchasesResponseListener responder) {
        this.client = client;
        this.kind = kind;
        this.responder = responder;
    }

    @Override
    public void run() {
        client.recordBillingEvent(24, 9, BillingResults.SERVICE_TIMEOUT);
        responder.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, EmptyReadOnlyList.INSTANCE);
    }
}
