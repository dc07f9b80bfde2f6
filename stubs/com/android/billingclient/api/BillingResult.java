// Stand-in for Google Play Billing (not served by any registry): BillingResult, a response code and a debug message.
package com.android.billingclient.api;

/**
 * Play Billing's BillingResult is built by newBuilder() and read through getters, not public
 * fields.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
