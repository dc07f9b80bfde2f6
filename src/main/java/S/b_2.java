package S;

import app.bridge.ActionDispatcher;
import app.home.handlers.PremiumFragment;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Answer to the query of owned purchases after the billing set-up: the purchases go to the premium
 * screen's purchases listener, which acknowledges them and stores the premium flag.
 */
public final class b_2 implements PurchasesResponseListener {
    public final ActionDispatcher dispatcher;
    public final int kind;

    public b_2(ActionDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void c(Z0.d billingResult, List purchases) {
        ((PremiumFragment) dispatcher.target).purchaseListener.onPurchasesUpdated(billingResult, purchases);
    }

    @Override
    public void onQueryPurchasesResponse(Z0.d billingResult, List purchases) {
        c(billingResult, purchases);
    }
}
