/*
 * Tests the settings screen. openTab opens it from the drawer, takes Fragment_Config as the first
 * child of the nav host, selects a tab and returns that page's fragment through the tag "f" plus
 * the position. Tab 0 gives SettingsFragment and tab 2 gives PremiumFragment, whose billing client
 * the purchase test calls directly. The fields activity and config are set only by openTab, so
 * prefs and every use of config need openTab to have run first.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.home.handlers.PremiumFragment;
import app.home.handlers.SettingsFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import de.zalrerio.karteikarten.Fragment.Fragment_Config;
import de.zalrerio.karteikarten.Preference.Pref_ColorChooserDialog;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen (drawer item) with its three tabs, and the premium tab on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Null until openTab runs, after which prefs reads through it.
     */
    private MainActivity activity;
    private Fragment_Config config;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the settings from the drawer and shows the page of the given tab. */
    private <T extends PreferenceFragmentCompat> T openTab(int tab) {
        activity = ScreensTest.open(R.id.nav_createKarte);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Takes the config fragment to be the host's first child. Any other order breaks the cast.
        config = (Fragment_Config) host.getChildFragmentManager().getFragments().get(0);
        config.tabLayout.getTabAt(tab).select();
        idle();
        assertEquals(tab, config.viewPager.getCurrentItem());
        // The pager's adapter adds each page under the tag "f" plus its position. The cast to T is
        // unchecked, so a wrong tab index throws a ClassCastException at the caller's assignment.
        return (T) config.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private AlertDialog latestDialog() {
        // Idles first so that a dialog opened by the preceding click already exists.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of a list preference in its own dialog. */
    private void choose(SettingsFragment settings, String key, int index) {
        settings.findPreference(key).performClick();
        AlertDialog dialog = latestDialog();
        // A null view is enough here. Only the position counts, and it picks the entry with that
        // index.
        dialog.getListView().performItemClick(null, index, index);
        idle();
    }

    @Test
    public void settingsChangeDirectionFactorAndCardColour() {
        SettingsFragment settings = openTab(0);
        assertEquals("Begriff → Bedeutung", settings.directionPref.getSummary().toString());

        choose(settings, "pref_direction", 1);
        // Worked case: entry index 1 stores the value "2", and the summary changes from the first
        // direction to the second.
        assertEquals("2", prefs().getString("pref_direction", ""));
        assertEquals("Bedeutung → Begriff", settings.directionPref.getSummary().toString());

        choose(settings, "pref_factor", 1);
        // Entry 1 of the factor list stores "86400", which shows as 1 Tag.
        assertEquals("86400", prefs().getString("pref_factor", ""));
        assertEquals("1 Tag", settings.factorPref.getSummary().toString());

        Pref_ColorChooserDialog colour = settings.findPreference("pref_colorExpression");
        colour.performClick();
        AlertDialog dialog = latestDialog();
        GridView grid = dialog.findViewById(0x7f09009f);
        // Position 2 of the colour grid has to be card_green, which both asserts below expect
        // after OK.
        grid.performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int green = ContextCompat.getColor(activity, R.color.card_green);
        assertEquals(green, prefs().getInt("pref_colorExpression", 0));
        // Both the stored preference and the preference object's own colour field hold the choice.
        assertEquals(green, colour.color);

        // Swiping to the next page selects its tab.
        config.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, config.tabLayout.getSelectedTabPosition());
        ListPreference theme = ((PreferenceFragmentCompat) config.getChildFragmentManager().findFragmentByTag("f1")).findPreference("pref_theme");
        assertTrue(theme.getSummary().toString().endsWith("\ngewähltes Theme: Light-Theme"));
    }

    @Test
    public void findEntryForValueMapsByIndexAndGivesEmptyWhenMissing() {
        String[] entries = {"eins", "zwei"};
        String[] values = {"1", "2"};
        assertEquals("zwei", SettingsFragment.findEntryForValue("2", entries, values));
        // An unknown value gives an empty string, not null and not an exception.
        assertEquals("", SettingsFragment.findEntryForValue("7", entries, values));
    }

    @Test
    public void premiumUnpaidShowsConnectionDialogAndStoresNothing() {
        PremiumFragment premium = openTab(2);
        premium.premiumPref.performClick();
        // Idling 500 ms lets the delayed main-looper work after the click run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Aktuell keine Verbindung möglich", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // contains is false, so no key was written at all, not even false.
        assertFalse(prefs().contains("premium_version"));
    }

    @Test
    public void purchaseStoresPremiumOnlyWhenAcknowledged() throws Exception {
        PremiumFragment premium = openTab(2);
        // A purchased state (1), not yet acknowledged, with token "t" and an empty signature. The
        // same object is delivered twice below.
        Purchase purchase = new Purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t\"}", "");
        // The stand-in's acknowledgement fails (SERVICE_DISCONNECTED): nothing is stored.
        premium.billingClient.listener.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(purchase));
        idle();
        assertFalse(prefs().contains("premium_version"));
        assertFalse(premium.adFreePref.isChecked());
        // The test's own call lets the acknowledgement answer OK.
        premium.billingClient.lastResult = new BillingResult(0, "");
        premium.billingClient.listener.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(purchase));
        idle();
        assertTrue(prefs().getBoolean("premium_version", false));
        assertEquals("Premium-Version ist aktiviert", premium.premiumPref.getSummary().toString());
        // The ad-free switch is checked together with the premium flag.
        assertTrue(premium.adFreePref.isChecked());
    }

    @Test
    public void adFreeHidesAndShowsBanner() {
        PremiumFragment premium = openTab(2);
        // Each click toggles the banner, so the second click shows it again.
        premium.adFreePref.performClick();
        assertEquals(View.GONE, activity.adView.getVisibility());
        premium.adFreePref.performClick();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }
}
