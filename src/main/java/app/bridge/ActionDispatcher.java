/*
 * A single class implements callbacks for several libraries: measurement events, network
 * responses, profile-installer results, a schema provider, RecyclerView bounds checks, window
 * insets, a preference change and billing setup. Each callback casts the shared target field to
 * the one type it needs, so an instance only works for the callbacks matching the object it was
 * built with. The billing path starts when setup finishes: it queries owned in-app purchases, then
 * requests product details, and each step reports to a listener on the PremiumFragment. None of
 * the methods here reads mode.
 */
package app.bridge;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompatAnimators;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.DiagnosticsCallback;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.BoundsCheckCallback;
import androidx.recyclerview.widget.DetachNotifyingRecyclerView;
import androidx.recyclerview.widget.RecyclerLayoutManager;
import androidx.recyclerview.widget.RecyclerLayoutParams;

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
import com.google.android.datatransport.runtime.ContextModule;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import de.zalrerio.karteikarten.R;

import javax.inject.Provider;

// Shared callback object; each callback casts the wrapped target to the type it expects.
public final class ActionDispatcher implements MeasurementEventListener, NetworkResponseCallback, DiagnosticsCallback, Provider, BoundsCheckCallback, OnApplyWindowInsetsListener, androidx.preference.Preference.OnPreferenceChangeListener, com.android.billingclient.api.BillingClientStateListener {

    /**
     * Set to 1 by the no-argument constructor and to 2 by the Service constructor; the
     * two-argument constructor takes it from the caller.
     */
    public final int mode;
    /**
     * Left null by the no-argument constructor; the other constructors set it once.
     */
    public Object target;

    public ActionDispatcher() {
        mode = 1;
    }

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Stores the service's application context, not the service itself; checkNotNull throws if
     * either the service or its application context is null.
     */
    public ActionDispatcher(Service service) {
        mode = 2;
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        target = applicationContext;
    }

    @Override
    public void onEvent(String origin, String name, Bundle bundle) {
        // Only an empty or null origin is accepted; any other origin throws IllegalStateException.
        // The getClass calls throw NullPointerException if runtime or its clock is null, before
        // anything is logged.
        boolean empty = TextUtils.isEmpty(origin);
        EventClient client = (EventClient) this.target;
        if (!empty) {
            ((MeasurementRuntime) client.runtime).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementRuntime) client.runtime).clock.getClass();
        // The incoming bundle is logged under origin "auto" and name "_err", stamped with the
        // current wall-clock time in milliseconds.
        client.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onResultReceived(int resultCode, Serializable payload) {
        String message;
        // Code 9 and any unlisted code fall to the default and log an empty message.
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
        // Codes 6, 7 and 8 are logged as errors, with the payload cast to Throwable, so for those
        // codes it must be a Throwable or null. All other codes log at debug level. The code is
        // then passed to the receiver in every case.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) payload);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public int getParentEnd() {
        RecyclerLayoutManager layout = (RecyclerLayoutManager) this.target;
        // For example, width 1080 and right padding 16 give 1064.
        return layout.width - layout.getPaddingRight();
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((RecyclerLayoutManager) target).getClass();
        // The left edge moves outward by both decorInsets.left and the left margin. For example, left 100,
        // decorInsets.left 8 and leftMargin 4 give 88.
        return view.getLeft() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBar = (AppBarLayout) this.target;
        appBar.getClass();
        WeakHashMap animatorMap = ViewCompatAnimators.viewPropertyAnimatorMap;
        WindowInsetsCompat appliedInsets;
        // Insets are kept only while the bar fits system windows. Otherwise null is stored, so
        // switching fitsSystemWindows off also counts as a change.
        if (appBar.getFitsSystemWindows()){
            appliedInsets = insets;
        }else{
            appliedInsets = null;
        }
        // Equal insets skip the redraw flag update and requestLayout. The incoming insets are
        // returned unconsumed either way.
        if (!Objects.equals(appBar.lastInsets, appliedInsets)) {
            appBar.lastInsets = appliedInsets;
            // Drawing stays enabled only while statusBarForeground is set and the top inset is positive.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
            appBar.requestLayout();
        }
        return insets;
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerLayoutManager) target).getChildAt(index);
    }

    @Override
    public Object get() {
        // Each call builds a new SchemaManager over the events database name, using the context
        // held by the ContextModule target.
        Context context = (Context) ((ContextModule) target).context;
        int intValue = Integer.valueOf(SchemaManager.SCHEMA_VERSION);
        return new SchemaManager(intValue, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getParentStart() {
        // Parent start is just the left padding; with padding 16 it is 16.
        return ((RecyclerLayoutManager) target).getPaddingLeft();
    }

    @Override
    public boolean onPreferenceChange(androidx.preference.Preference preference, Object value) {
        // Looks up the display entry whose value matches the new value and shows it as the
        // summary. value.toString() throws if value is null.
        SettingsFragment fragment = (SettingsFragment) this.target;
        fragment.directionPref.setSummary(SettingsFragment.findEntryForValue(value.toString(), fragment.getResources().getStringArray(R.array.pref_direction_entries), fragment.getResources().getStringArray(R.array.pref_direction_values)));
        // Returning true lets the preference store the new value.
        return true;
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        ((RecyclerLayoutManager) target).getClass();
        // This mirrors getChildStart(). For example, right 200, decorInsets.right 8 and rightMargin 4 give 212.
        return view.getRight() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("Fragment_Config_3", "onBillingSetupFinished: BillingResponseCode: ".concat(PremiumFragment.billingResponseName(result.responseCode)));
        // Response code 0 means setup succeeded; only then are purchases and product details
        // queried.
        if (result.responseCode == 0) {
            BillingClientImpl billingClient = ((PremiumFragment) this.target).billingClient;
            // The responder gets the purchase results. Each failure branch below calls it at once
            // with an empty list and the matching error result.
            OwnedPurchasesListener responder = new OwnedPurchasesListener(this, 8);
            billingClient.getClass();
            // If the client is not connected, a disconnected event is recorded and reported
            // without starting a query.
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
            // The product details request is built and sent without waiting for the purchase
            // query, which finishes asynchronously.
            Log.d("Fragment_Config_3", "showProducts: ");
            QueryProductDetailsParams.Builder params = new QueryProductDetailsParams.Builder(10, false);
            Object[] products = {new QueryProductDetailsParams.Product()};
            ReadOnlyListIterator ignoredList = EmptyReadOnlyListIterator.INSTANCE;
            int i = 0;
            // Rejects a null product with NullPointerException naming its index; here the array
            // holds one non-null product, so the loop runs once.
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
                HashSet set = new HashSet();
                ReadOnlyListIterator iterator = productList.listIterator(0);
                while (iterator.hasNext()) {
                    ((QueryProductDetailsParams.Product) iterator.next()).getClass();
                    set.add("inapp");
                }
                // Products of more than one type are rejected; every product here adds "inapp", so
                // the set holds one entry.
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
                // ProductDetailsListener receives the details for the fragment.
                premiumFragment.billingClient.queryProductDetailsAsync(request, new ProductDetailsListener(premiumFragment));
            }
        }
        // Code 3 shows a delayed connection error; codes other than 0 and 3 are only logged.
        if (result.responseCode == 3) {
            ((PremiumFragment) this.target).showConnectionErrorDelayed();
        }
    }

    /**
     * Forwards every argument unchanged to the target receiver.
     */
    @Override
    public void onNetworkResponse(String url, int responseCode, IOException exception, byte[] body, Map headers) {
        ((NetworkResponseReceiver) target).onNetworkResponse(url, responseCode, exception, body, headers);
    }

    public void removeChildAt(int index) {
        DetachNotifyingRecyclerView recycler = (DetachNotifyingRecyclerView) this.target;
        // A null child (index out of range) skips dispatchChildDetached and clearing the animation, but removeViewAt
        // still runs.
        View child = recycler.getChildAt(index);
        if (child != null) {
            // The detach notice and animation clearing run before removeViewAt, while the child is
            // still attached.
            recycler.dispatchChildDetached(child);
            child.clearAnimation();
        }
        recycler.removeViewAt(index);
    }
}
