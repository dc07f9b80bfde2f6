// Stand-in for Google Play Billing (not served by any registry): AcknowledgePurchaseParams, the token of the purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public final int kind;
    public String purchaseToken;

    public AcknowledgePurchaseParams(int kind) {
        this.kind = kind;
    }
}
