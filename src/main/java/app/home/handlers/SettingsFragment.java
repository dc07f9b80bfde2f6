/*
 * General settings screen. onCreatePreferences loads the XML and, for the direction, factor and
 * path lists, shows a summary built from the stored value and attaches a change listener.
 * findEntryForValue turns a stored value into its display label. onDisplayPreferenceDialog opens
 * custom dialog fragments for the color and time picker preferences and leaves other dialogs to
 * the base class.
 */
package app.home.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import de.zalrerio.karteikarten.Preference.Pref_ColorChooserDialog;
import de.zalrerio.karteikarten.Preference.Pref_TimePickerDialog;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.bridge.ActionDispatcher;
import app.config.FactorChangeListener;
import pickers.ColorChooserDialog;
import pickers.TimePickerDialog;

import de.zalrerio.karteikarten.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    public AppCompatActivity activity;

    /**
     * Default shared preferences, set in onCreatePreferences.
     */
    public SharedPreferences prefs;

    /**
     * Set in onCreatePreferences; each stays null if the XML lacks its key, and pathPref is read
     * back by PurchaseUpdateListener.
     */
    public ListPreference directionPref;
    public ListPreference factorPref;
    public ListPreference pathPref;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach because onCreatePreferences reads the shared preferences through it.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Log.d("Fragment_Config_1", "onCreatePreferences: Fragment_Config_1");

        setPreferencesFromResource(R.xml.pref_settings, rootKey);

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        directionPref = (ListPreference) findPreference("pref_direction");
        if (directionPref != null) {
            // Defaults when nothing is stored are direction 1, factor 3600 and path 1; a stored
            // value missing from its values array gives an empty summary.
            String dirKey = prefs.getString("pref_direction", "1");
            String[] dirEntries = getResources().getStringArray(R.array.pref_direction_entries);
            String[] dirValues = getResources().getStringArray(R.array.pref_direction_values);
            directionPref.setSummary(findEntryForValue(dirKey, dirEntries, dirValues));
            directionPref.setOnPreferenceChangeListener(new ActionDispatcher(this, 8));
        }

        factorPref = (ListPreference) findPreference("pref_factor");
        if (factorPref != null) {
            String factor = prefs.getString("pref_factor", "3600");
            String[] factorEntries = getResources().getStringArray(R.array.pref_factor_entries);
            String[] factorValues = getResources().getStringArray(R.array.pref_factor_values);
            factorPref.setSummary(findEntryForValue(factor, factorEntries, factorValues));
            factorPref.setOnPreferenceChangeListener(new FactorChangeListener(this));
        }

        pathPref = (ListPreference) findPreference("pref_path");
        if (pathPref != null) {
            // Compares the stored string, not an index: "1" selects the media directory with
            // /Austausch/ and anything else selects the public Downloads directory.
            boolean dirPath = prefs.getString("pref_path", "1").equals("1");
            // Index 0 assumes getExternalMediaDirs returns at least one directory.
            String path = (dirPath ?
                    activity.getExternalMediaDirs()[0].getPath() + "/Austausch/"
                    : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
            pathPref.setSummary(path);
            // On a change, PurchaseUpdateListener.onPreferenceChange recomputes this summary from
            // the new value.
            pathPref.setOnPreferenceChangeListener(new PurchaseUpdateListener(this));
        }
    }

    /**
     * Linear search over entryValues that returns the entry at the matching index. With values
     * {"1","2"} and entries {"A","B"}, key "2" yields "B", and a key that is not found yields an
     * empty string. entries must be at least as long as entryValues.
     */
    public static String findEntryForValue(String key, CharSequence[] entries, CharSequence[] entryValues) {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(key)) {
                return entries[i].toString();
            }
        }
        return "";
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // Returns if a dialog with this tag is already showing, so a double tap opens only one;
        // the same tag is used for show below, so the check catches it.
        if (getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        final PreferenceDialogFragmentCompat diaFragment;
        // Only the two custom preference types get their own dialog fragment, each given the
        // preference key under "key"; any other type falls through to the base implementation.
        if (preference instanceof Pref_ColorChooserDialog) {
            String key = preference.getKey();
            diaFragment = new ColorChooserDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            diaFragment.setArguments(bundle);
        }
        else if (preference instanceof Pref_TimePickerDialog) {
            String key = preference.getKey();
            diaFragment = new TimePickerDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            diaFragment.setArguments(bundle);
        }
        else {
            diaFragment = null;
        }
        if (diaFragment != null) {
            // PreferenceDialogFragmentCompat finds its preference through the target fragment, so
            // this link has to be set before show.
            diaFragment.setTargetFragment(this, 0);
            diaFragment.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }
}
