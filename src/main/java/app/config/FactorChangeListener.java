package app.config;

import androidx.preference.Preference;

import app.home.handlers.SettingsFragment;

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
                fragment.getResources().getStringArray(2130903040), fragment.getResources().getStringArray(2130903041)));
        return true;
    }
}
