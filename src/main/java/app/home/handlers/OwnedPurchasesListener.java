/*
 * Passes the owned purchases returned by the billing query to the purchases listener of the
 * PremiumFragment held as the dispatcher's target, so they are handled exactly like fresh purchase
 * updates.
 */
package app.home.handlers;

import app.bridge.ActionDispatcher;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Answer to the query of owned purchases after the billing set-up: the purchases go to the premium
 * screen's purchases listener, which acknowledges them and stores the premium flag.
 */
public final class OwnedPurchasesListener implements PurchasesResponseListener {
    public final ActionDispatcher dispatcher;
    public final int kind;

    public OwnedPurchasesListener(ActionDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    /**
     * kind is not read here; the cast requires the dispatcher's target to be a PremiumFragment.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ((PremiumFragment) dispatcher.target).purchaseListener.onPurchasesUpdated(billingResult, purchases);
    }
}
