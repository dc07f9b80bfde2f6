package app.bridge;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;
import v0.RecyclerView;

import app.home.handlers.OwnedPurchasesListener;
import app.home.handlers.PremiumFragment;
import app.home.handlers.ProductDetailsListener;
import app.home.handlers.SettingsFragment;

import appbar.AppBarLayout;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesTask;
import com.android.billingclient.api.QueryPurchasesTimeout;
import com.google.android.gms.internal.play_billing.EmptyReadOnlyListIterator;
import com.google.android.gms.internal.play_billing.ReadOnlyArrayList;
import com.google.android.gms.internal.play_billing.ReadOnlyListIterator;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

// Shared callback object; each callback casts the wrapped target to the type it expects.
public final class ActionDispatcher implements x1_2, T_2, t0.b_2, p1.b_2, v0.l0_2, O.u_2, androidx.preference.Preference.OnPreferenceChangeListener, com.android.billingclient.api.BillingClientStateListener {

    /**
     * Fixed at construction: the no-argument constructor sets 1, the Service constructor sets 2,
     * and the two-argument constructor takes it from the caller.
     */
    public final int mode;
    public Object target;

    public ActionDispatcher() {
        mode = 1;
    }

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only the application context is kept as target, so the dispatcher does not hold the Service
     * instance itself.
     */
    public ActionDispatcher(Service service) {
        mode = 2;
        b2.y_2.h(service);
        Context applicationContext = service.getApplicationContext();
        b2.y_2.h(applicationContext);
        target = applicationContext;
    }

    @Override
    public void a(String origin, String name, Bundle bundle) {
        // Only an empty or null origin is accepted. Any other origin throws. An empty origin is
        // recorded as an "_err" event from origin "auto", stamped with the current wall-clock
        // time.
        boolean empty = TextUtils.isEmpty(origin);
        B0_2 client = (B0_2) this.target;
        if (!empty) {
            ((i0_2) client.q).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((i0_2) client.q).D.getClass();
        client.B("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void b(int resultCode, Serializable payload) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 log at error level and cast payload to Throwable, so for those codes
        // payload must be a Throwable or null. Every other code logs at debug level, and unknown
        // codes log an empty message.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) payload);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public int c() {
        v0.L_2 layout = (v0.L_2) this.target;
        return layout.n - layout.B();
    }

    @Override
    public int d(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0.M_2) view.getLayoutParams();
        ((v0.L_2) target).getClass();
        // The left edge moves outward by both b.left and the left margin. For example, left 100,
        // b.left 8 and leftMargin 4 give 88.
        return view.getLeft() - ((v0.M_2) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }

    @Override
    public O.u0_2 e(View view, O.u0_2 insets) {
        AppBarLayout appBar = (AppBarLayout) this.target;
        appBar.getClass();
        WeakHashMap insetsMap = O.W_2.a;
        O.u0_2 appliedInsets;
        // Insets are stored only when the bar fits system windows; otherwise null is stored.
        if (appBar.getFitsSystemWindows()){
            appliedInsets = insets;
        }else{
            appliedInsets = null;
        }
        // Redraw and relayout happen only when the stored insets actually change. Objects.equals
        // also covers null on either side. The insets are returned unchanged.
        if (!Objects.equals(appBar.w, appliedInsets)) {
            appBar.w = appliedInsets;
            // Drawing stays enabled only while E is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.E != null && appBar.getTopInset() > 0));
            appBar.requestLayout();
        }
        return insets;
    }

    @Override
    public void f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public View g(int index) {
        return ((v0.L_2) target).u(index);
    }

    @Override
    public Object get() {
        Context context = (Context) ((Q2.f_2) target).q;
        int intValue = Integer.valueOf(u1.j_2.t);
        return new u1.j_2(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public int h() {
        return ((v0.L_2) target).A();
    }

    @Override
    public boolean onPreferenceChange(androidx.preference.Preference preference, Object value) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        fragment.directionPref.setSummary(SettingsFragment.findEntryForValue(value.toString(), fragment.getResources().getStringArray(2130903044), fragment.getResources().getStringArray(2130903045)));
        return true;
    }

    @Override
    public int j(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0.M_2) view.getLayoutParams();
        ((v0.L_2) target).getClass();
        // This mirrors d(). For example, right 200, b.right 8 and rightMargin 4 give 212.
        return view.getRight() + ((v0.M_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("Fragment_Config_3", "onBillingSetupFinished: BillingResponseCode: ".concat(PremiumFragment.billingResponseName(result.responseCode)));
        // Code 0 starts both queries, code 3 schedules a connection error, and any other code is
        // only logged.
        if (result.responseCode == 0) {
            BillingClientImpl billingClient = ((PremiumFragment) this.target).billingClient;
            OwnedPurchasesListener responder = new OwnedPurchasesListener(this, 8);
            billingClient.getClass();
            if (!billingClient.isReady()) {
                billingClient.recordBillingEvent(2, 9, BillingResults.SERVICE_DISCONNECTED);
                com.google.android.gms.internal.play_billing.ReadOnlyList unusedList = com.google.android.gms.internal.play_billing.ReadOnlyLists.EMPTY;
                responder.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, com.google.android.gms.internal.play_billing.EmptyReadOnlyList.INSTANCE);
            } else if (TextUtils.isEmpty("inapp")) {
                com.google.android.gms.internal.play_billing.BillingLogger.warn("BillingClient", "Please provide a valid product type.");
                billingClient.recordBillingEvent(50, 9, BillingResults.INVALID_PRODUCT_TYPE);
                com.google.android.gms.internal.play_billing.ReadOnlyList unusedList = com.google.android.gms.internal.play_billing.ReadOnlyLists.EMPTY;
                responder.onQueryPurchasesResponse(BillingResults.INVALID_PRODUCT_TYPE, com.google.android.gms.internal.play_billing.EmptyReadOnlyList.INSTANCE);
            } else if (BillingClientImpl.submitWithTimeout(new QueryPurchasesTask(billingClient, responder, 4, false), 30000L, new QueryPurchasesTimeout(billingClient, 21, responder), billingClient.mainHandler(), billingClient.backgroundExecutor()) == null) {
                BillingResult errorResult = billingClient.connectionResult();
                billingClient.recordBillingEvent(25, 9, errorResult);
                com.google.android.gms.internal.play_billing.ReadOnlyList unusedList = com.google.android.gms.internal.play_billing.ReadOnlyLists.EMPTY;
                responder.onQueryPurchasesResponse(errorResult, com.google.android.gms.internal.play_billing.EmptyReadOnlyList.INSTANCE);
            }
            // This runs right after the query above is started, whatever the outcome of that
            // query.
            Log.d("Fragment_Config_3", "showProducts: ");
            QueryProductDetailsParams.Builder params = new QueryProductDetailsParams.Builder(10, false);
            Object[] products = {new QueryProductDetailsParams.Product()};
            ReadOnlyListIterator ignoredList = EmptyReadOnlyListIterator.INSTANCE;
            int i = 0;
            // Each product must be non-null; the exception names the first null index.
            while (i < 1) {
                if (products[i] != null) {
                    i++;
                } else {
                    throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                }
            }
            ReadOnlyArrayList productList = new ReadOnlyArrayList(1, products);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            } else {
                // Every product is added under "inapp", so the set never exceeds one element and
                // the mixed-type check cannot fire.
                HashSet set = new HashSet();
                ReadOnlyListIterator iterator = productList.listIterator(0);
                while (iterator.hasNext()) {
                    ((QueryProductDetailsParams.Product) iterator.next()).getClass();
                    set.add("inapp");
                }
                if (set.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                // params.productList is assigned inside the condition. A null conversion is rejected before
                // the request is built.
                if ((params.productList = com.google.android.gms.internal.play_billing.ReadOnlyLists.copyOf(productList)) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                QueryProductDetailsParams request = new QueryProductDetailsParams(params);
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                premiumFragment.billingClient.queryProductDetailsAsync(request, new ProductDetailsListener(premiumFragment));
            }
        }
        if (result.responseCode == 3) {
            ((PremiumFragment) this.target).showConnectionErrorDelayed();
        }
    }

    @Override
    public void l(String url, int responseCode, IOException exception, byte[] body, Map headers) {
        ((o1_2) target).K(url, responseCode, exception, body, headers);
    }

    public void removeChildAt(int index) {
        RecyclerView recycler = (RecyclerView) this.target;
        // A null child (index out of range) skips r and clearing the animation, but removeViewAt
        // still runs.
        View child = recycler.getChildAt(index);
        if (child != null) {
            recycler.r(child);
            child.clearAnimation();
        }
        recycler.removeViewAt(index);
    }
}
