/*
 * Preference screen for the premium purchase and the ad-free switch. onAttach keeps the activity,
 * onCreate builds the billing client with purchaseListener, and onCreatePreferences loads the
 * screen and reads the stored premium flag; this relies on the fragment lifecycle running them in
 * that order. A click on the premium entry starts a billing connection, purchase updates reach
 * PurchaseUpdateListener, which acknowledges completed purchases, and setPremium stores the flag
 * that both this screen and DelayedTask read. The connection is closed again in onDestroyView.
 */
package app.home.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.UserChoiceBillingClientImpl;

import de.zalrerio.karteikarten.MainActivity;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.bridge.ActionDispatcher;

import de.zalrerio.karteikarten.R;

public class PremiumFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener {

    /**
     * activity comes from getActivity and hostActivity from the attaching context; DelayedTask
     * builds its dialog on hostActivity.
     */
    public AppCompatActivity activity, hostActivity;

    /**
     * Default shared preferences, set in onCreatePreferences; premium_version is stored here.
     */
    public SharedPreferences prefs;
    public Preference premiumPref;
    public CheckBoxPreference adFreePref;

    /**
     * Created in onCreate and also used by PurchaseUpdateListener to acknowledge purchases.
     */
    public BillingClientImpl billingClient;

    public int pendingState = 0;

    /**
     * Created together with the fragment, so it already exists when InitializeBillingClient hands
     * it to the builder.
     */
    public final PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this);

    /**
     * Turns a billing response code into its name for logging, for example 7 gives
     * ITEM_ALREADY_OWNED and -3 gives SERVICE_TIMEOUT; any code not listed gives an empty string.
     */
    public static String billingResponseName(int responseCode) {
        switch (responseCode) {
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -3:
                return "SERVICE_TIMEOUT";
            default:
                return "";
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        // The attaching context must be an AppCompatActivity, or this cast throws ClassCastException.
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Fragment_Config_3", "onCreate: ");
        // Built in onCreate so the client exists before any click on premiumPref reaches
        // establishConnection.
        InitializeBillingClient();
    }


    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Log.d("Fragment_Config_3", "onCreatePreferences: Fragment_Config_3");

        setPreferencesFromResource(R.xml.pref_premium, rootKey);

        // Read through activity, which onAttach sets, so this has to run after onAttach.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        premiumPref = findPreference("premium");
        if (premiumPref != null) {
            premiumPref.setOnPreferenceClickListener(this);
        }

        // The cast assumes that the pref_adfree entry in the XML is a CheckBoxPreference.
        adFreePref = (CheckBoxPreference) findPreference("pref_adfree");
        if (adFreePref != null) {
            adFreePref.setOnPreferenceClickListener(this);
        }

        // With premium stored, the ad-free box is checked and its dependents are notified only if
        // it was unchecked, so repeated loads do not notify again.
        if (prefs.getBoolean("premium_version", false)) {
            premiumPref.setSummary("Premium-Version ist aktiviert");
            if(!adFreePref.isChecked()) {
                adFreePref.setChecked(true);
                adFreePref.notifyDependencyChange(adFreePref.shouldDisableDependents());
            }
            adFreePref.setSummary("");
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The two checks run independently, and the method returns true in every case, which marks
        // the click as handled.
        if (preference.equals(premiumPref)) {
            Log.d("Fragment_Config_3", "onPreferenceClick: PrefVersion");
            establishConnection();
        }
        if (preference.equals(adFreePref)) {
            Log.d("Fragment_Config_3", "onPreferenceClick: PrefAdfree");

            MainActivity ma = (MainActivity) activity;
            // Reads the flag through MainActivity.preferences, not through this fragment's prefs.
            ma.adFree = MainActivity.preferences.getBoolean("pref_adfree", false);

            // Ads are hidden when the flag is set and shown otherwise; setupAds is skipped once
            // adsInitialized is true.
            if (ma.adFree) {
                ma.adView.setVisibility(View.GONE);
            } else {
                ma.adView.setVisibility(View.VISIBLE);
                if(!ma.adsInitialized) {
                    ma.setupAds();
                }
            }
        }
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The client may be null if onCreate never ran.
        if (billingClient != null) {
            // endConnection is called only on a client that reports ready; a client that never
            // connected is left as it is.
            if (billingClient.isReady()) {
                Log.d("Fragment_Config_3", "InitializeBillingClient: Stop");
                billingClient.endConnection();
            }
        }
    }

    /**
     * Fills a BillingClient.Builder by hand with purchaseListener and the pending-purchase params.
     * It then picks UserChoiceBillingClientImpl when the builder reports user choice billing, else
     * BillingClientImpl, and passes both the params, the context and the listener.
     */
    private void InitializeBillingClient() {
        Log.d("Fragment_Config_3", "InitializeBillingClient: Start");
        // requireContext throws IllegalStateException if the fragment is not attached; onCreate
        // runs after onAttach.
        Context context = requireContext();
        BillingClient.Builder builder = new BillingClient.Builder(context);
        builder.listener = purchaseListener;
        builder.pendingPurchasesParams = new PendingPurchasesParams(13);
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchasesParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClientImpl client;
        if (builder.listener != null) {
            PendingPurchasesParams pendingParams = (PendingPurchasesParams) builder.pendingPurchasesParams;
            PurchaseUpdateListener listener = (PurchaseUpdateListener) builder.listener;
            client = builder.isUserChoiceBillingEnabled() ? new UserChoiceBillingClientImpl(pendingParams, context, listener) : new BillingClientImpl(pendingParams, context, listener);
        } else {
            PendingPurchasesParams pendingParams = (PendingPurchasesParams) builder.pendingPurchasesParams;
            client = builder.isUserChoiceBillingEnabled() ? new UserChoiceBillingClientImpl(pendingParams, context) : new BillingClientImpl(pendingParams, context);
        }
        billingClient = client;
    }

    private void establishConnection() {
        Log.d("Fragment_Config_3", "establishConnection: ");
        // startConnection returns at once, and the dispatcher passed here receives the connection
        // result later.
        billingClient.startConnection(new ActionDispatcher(this, 9));
    }

    /**
     * Stores premium_version in the default shared preferences, where onCreatePreferences and
     * DelayedTask kind 0 read it.
     */
    public final void setPremium(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("premium_version", flag);
        editor.apply();
        editor.commit();
    }

    public final void showConnectionErrorDelayed() {
        // Posts DelayedTask kind 1, which shows the no-connection dialog, on the main thread after
        // 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 500);
    }
}
