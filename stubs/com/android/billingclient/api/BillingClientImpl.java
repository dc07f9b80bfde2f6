// Stand-in for Google Play Billing (not served by any registry): BillingClientImpl, the BillingClient the app builds. It never connects: set-up ends with BILLING_UNAVAILABLE and every request
// is answered with that result. Only a test's own call on the listener it holds reports a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    public final PendingPurchasesParams pendingParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public BillingResult lastResult = BillingResults.SERVICE_DISCONNECTED;
    public boolean ended;

    public BillingClientImpl(PendingPurchasesParams pendingParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.listener = listener;
    }

    public BillingClientImpl(PendingPurchasesParams pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    /** Never ready, as there is no billing service. */
    public boolean isReady() {
        return false;
    }

    public void endConnection() {
        ended = true;
    }

    /** The set-up ends at once with BILLING_UNAVAILABLE. */
    public void startConnection(BillingClientStateListener stateListener) {
        lastResult = BillingResults.BILLING_UNAVAILABLE;
        // Calls the listener before returning, on the caller's thread; Play Billing reports set-up
        // only after binding to the Play Store's billing service.
        stateListener.onBillingSetupFinished(lastResult);
    }

    /** Answered with the connection's result. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(connectionResult());
    }

    /** Answered with the connection's result; no purchase is reported. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play Billing's launchBillingFlow opens the purchase screen and reports the outcome to
        // the PurchasesUpdatedListener; here nothing opens, and this class never calls listener.
        return connectionResult();
    }

    /** Answered with the connection's result and no products. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(connectionResult(), Collections.emptyList());
    }

    /** The result a request gets while the client is not ready. */
    public BillingResult connectionResult() {
        return lastResult;
    }

    /** Records a billing event; nothing is sent anywhere. */
    public void recordBillingEvent(int reason, int operation, BillingResult result) {
    }

    public Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public ExecutorService backgroundExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    /** Runs task on executor; onTimeout runs on handler if the task has not ended after timeoutMs. */
    public static Future submitWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }
}
