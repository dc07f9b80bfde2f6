// Stand-in for Google Play Billing (not served by any registry): the task that asks the service for owned purchases. With no service it answers the client's
// not-ready result and no purchases.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.EmptyReadOnlyList;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    public final BillingClientImpl client;
    public final PurchasesResponseListener responder;
    public final int kind;
    public final boolean flag;

    public QueryPurchasesTask(BillingClientImpl client, PurchasesResponseListener responder, int kind, boolean flag) {
        this.client = client;
        this.responder = responder;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object call() {
        responder.onQueryPurchasesResponse(client.connectionResult(), EmptyReadOnlyList.INSTANCE);
        return null;
    }
}
