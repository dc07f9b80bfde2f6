// Stand-in for Google Play Billing (not served by any registry): PendingPurchasesParams (which pending purchases are supported, as flags).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public final int flags;

    public PendingPurchasesParams(int flags) {
        this.flags = flags;
    }
}
