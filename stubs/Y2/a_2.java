// Stand-in for Google Play Billing (not served by any registry): the time-out of a purchases query: answers SERVICE_TIMEOUT and no purchases.
package Y2;

import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.PurchasesResponseListener;

public final class a_2 implements Runnable {
    public final Z0.b_2 client;
    public final int kind;
    public final PurchasesResponseListener responder;

    public a_2(Z0.b_2 client, int kind, PurchasesResponseListener responder) {
        this.client = client;
        this.kind = kind;
        this.responder = responder;
    }

    @Override
    public void run() {
        client.u(24, 9, BillingResults.SERVICE_TIMEOUT);
        responder.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, com.google.android.gms.internal.play_billing.T_2.u);
    }
}
