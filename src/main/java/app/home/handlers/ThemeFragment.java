/*
 * Theme settings screen. It loads the theme preferences, shows the stored theme below the list's
 * own summary, and attaches a ThemeAndAcknowledgeListener that receives the original summary text.
 */
package app.home.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;


import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import de.zalrerio.karteikarten.R;

public class ThemeFragment extends PreferenceFragmentCompat {

    public AppCompatActivity activity;

    /**
     * Default shared preferences, read for pref_theme in onCreatePreferences.
     */
    public SharedPreferences prefs;

    public ListPreference themePref;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreatePreferences needs it as the context for the default shared
        // preferences.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Log.d("Fragment_Config_2", "onCreatePreferences: Fragment_Config_2");

        setPreferencesFromResource(R.xml.pref_theme, rootKey);

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // The cast assumes pref_theme is a ListPreference in the XML; if the key is missing, the
        // result is null and nothing else is set up.
        themePref = (ListPreference) findPreference("pref_theme");
        if (themePref != null) {
            // The summary text is kept, and the saved theme, default "Default", is appended on a
            // new line. The same text also goes to the listener.
            String theme = themePref.getSummary().toString();
            themePref.setSummary(theme + "\ngewähltes Theme: " + prefs.getString("pref_theme", "Default"));
            themePref.setOnPreferenceChangeListener(new ThemeAndAcknowledgeListener(this, 22, theme));
        }
    }
}
