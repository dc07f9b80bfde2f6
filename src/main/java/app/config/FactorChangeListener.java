/*
 * When pref_factor changes, looks up the display entry that matches the new value in the paired
 * entry and value arrays, and sets that entry as the preference's summary.
 */
package app.config;

import androidx.preference.Preference;

import app.home.handlers.SettingsFragment;

import de.zalrerio.karteikarten.R;

/**
 * Shows the entry of the newly chosen factor as the summary of pref_factor.
 */
public final class FactorChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public FactorChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        fragment.factorPref.setSummary(SettingsFragment.findEntryForValue(newValue.toString(),
                fragment.getResources().getStringArray(R.array.pref_factor_entries), fragment.getResources().getStringArray(R.array.pref_factor_values)));
        // Returning true lets the preference store the new value.
        return true;
    }
}
