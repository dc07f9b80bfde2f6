/*
 * One class serves two screens. As the billing purchase listener of PremiumFragment, it
 * acknowledges completed purchases. As the change listener of SettingsFragment's path preference,
 * it updates the shown storage path. The fragment field is cast to whichever fragment the called
 * method expects, so each instance works only in the role its creator gave it.
 */
package app.home.handlers;

import android.os.Environment;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;


import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseUpdateListener implements Preference.OnPreferenceChangeListener, PurchasesUpdatedListener {
    public final PreferenceFragmentCompat fragment;

    public PurchaseUpdateListener(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("Fragment_Config_3", "onPurchasesUpdated: BillingResponseCode: " + PremiumFragment.billingResponseName(billingResult.responseCode));
        // Any result other than OK (code 0), or a null purchase list, is ignored.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                PremiumFragment premiumFragment = (PremiumFragment) fragment;
                Log.d("Fragment_Config_3", "handlePurchase_NonConsumable_Products: ");
                // purchaseState 4 marks a pending purchase
                int state = purchase.parsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
                JSONObject json = purchase.parsedJson;
                // state is 2 only when purchaseState is 4; any other value, or a missing one read
                // as 1, gives state 1 and is treated as complete.
                if (state == 1) {
                    // Acknowledges only when acknowledged is present and false, because a missing
                    // flag reads as true. The token comes from token, falling back to
                    // purchaseToken.
                    if (!json.optBoolean("acknowledged", true)) {
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams(2);
                        params.purchaseToken = token;
                        // The acknowledge listener receives both the fragment and the purchase, so
                        // it can handle the result with both at hand.
                        premiumFragment.billingClient.acknowledgePurchase(params, new ThemeAndAcknowledgeListener(premiumFragment, 23, purchase));
                    }
                    continue;
                }
                // For state 2, purchaseState is 4, so execution falls through to the pending log.
                if (json.optInt("purchaseState", 1) != 4) {
                    continue;
                }
                Log.d("Fragment_Config_3", "handlePurchase: Purchase is pending");
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The value "1" picks the app's first external media directory plus /Austausch/; any other
        // value picks the public Downloads directory.
        boolean change = newValue.toString().equals("1");
        SettingsFragment settings = (SettingsFragment) fragment;
        String path = (change ?
                settings.activity.getExternalMediaDirs()[0].getPath() + "/Austausch/"
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());

        // Same path rule as in SettingsFragment.onCreatePreferences, so both places must change together.
        settings.pathPref.setSummary(path);
        return true;
    }
}
