// Stand-in for Google Play Billing (not served by any registry): BillingClient. It never connects: set-up ends with BILLING_UNAVAILABLE and every request
// is answered with that result. Only a test's own call on the listener it holds reports a purchase.
package Z0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 {
    public final P2.e_2 pendingParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    public BillingResult lastResult = BillingResults.SERVICE_DISCONNECTED;
    public boolean ended;

    public b_2(P2.e_2 pendingParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.listener = listener;
    }

    public b_2(P2.e_2 pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    /** isReady: never, as there is no billing service. */
    public boolean c() {
        return false;
    }

    /** endConnection. */
    public void b() {
        ended = true;
    }

    /** startConnection: the set-up ends at once with BILLING_UNAVAILABLE. */
    public void f(BillingClientStateListener stateListener) {
        lastResult = BillingResults.BILLING_UNAVAILABLE;
        stateListener.onBillingSetupFinished(lastResult);
    }

    /** acknowledgePurchase: answered with the connection's result. */
    public void a(A0.a_2 params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(h());
    }

    /** launchBillingFlow: answered with the connection's result; no purchase is reported. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return h();
    }

    /** queryProductDetailsAsync: answered with the connection's result and no products. */
    public void e(u3.c_2 params, ProductDetailsResponseListener responseListener) {
        responseListener.onProductDetailsResponse(h(), Collections.emptyList());
    }

    /** The result a request gets while the client is not ready. */
    public BillingResult h() {
        return lastResult;
    }

    /** Records a billing event; nothing is sent anywhere. */
    public void u(int reason, int operation, BillingResult result) {
    }

    public Handler s() {
        return new Handler(Looper.getMainLooper());
    }

    public ExecutorService k() {
        return Executors.newSingleThreadExecutor();
    }

    /** Runs task on executor; onTimeout runs on handler if the task has not ended after timeoutMs. */
    public static Future g(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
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
