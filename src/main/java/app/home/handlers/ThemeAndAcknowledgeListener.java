/*
 * Serves two unrelated callbacks, chosen by how the instance is built. As a preference change
 * listener, the owner is the ThemeFragment and payload is the summary's leading text. As an
 * acknowledgement listener, the owner is the PremiumFragment. kind is not read in this class.
 */
package app.home.handlers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.preference.Preference;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Kind 22: change listener of pref_theme, shows the chosen theme under the screen's text.
 * Kind 23: answer to the acknowledgement of a purchase; on OK stores premium_version and refreshes
 * the premium screen.
 */
public final class ThemeAndAcknowledgeListener implements Preference.OnPreferenceChangeListener, AcknowledgePurchaseResponseListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ThemeAndAcknowledgeListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ((ThemeFragment) owner).themePref.setSummary(payload + "\ngewähltes Theme: " + newValue);
        // Returning true keeps the chosen value.
        return true;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.d("Fragment_Config_3", "onAcknowledgePurchaseResponse: BillingResponseCode: " + PremiumFragment.billingResponseName(billingResult.responseCode));
        // Only an acknowledged purchase (OK) makes the app premium; any other result is only logged.
        if (billingResult.responseCode != 0) {
            return;
        }
        PremiumFragment premiumFragment = (PremiumFragment) owner;
        premiumFragment.setPremium(true);
        // The refresh runs as a DelayedTask of kind 0 posted to the main looper, so it happens on
        // the UI thread after setPremium has stored the flag.
        new Handler(Looper.getMainLooper()).post(new DelayedTask(premiumFragment, 0));
    }
}
