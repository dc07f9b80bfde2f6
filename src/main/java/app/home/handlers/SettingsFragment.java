package app.home.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;

import de.zalrerio.karteikarten.Preference.Pref_ColorChooserDialog;
import de.zalrerio.karteikarten.Preference.Pref_TimePickerDialog;

import m0.q_2;
import m0.v_2;

import app.bridge.ActionDispatcher;
import app.config.FactorChangeListener;
import pickers.ColorChooserDialog;
import pickers.TimePickerDialog;

/**
 * Preference screen for direction, factor and path. It attaches the change listeners and opens the
 * colour and time picker dialogs itself.
 */
public class SettingsFragment extends q_2 {

    public f.j_2 activity;

    public SharedPreferences prefs;

    public ListPreference directionPref;
    public ListPreference factorPref;
    public ListPreference pathPref;

    @Override
    public final void G(Context context) {
        super.G(context);
        // Kept from attach because g0 reads the shared preferences through it.
        activity = r();
    }

    @Override
    public final void g0(String rootKey) {
        Log.d("Fragment_Config_1", "onCreatePreferences: Fragment_Config_1");

        i0(rootKey, 2132082691);

        prefs = v_2.a(activity);

        directionPref = (ListPreference) f0("pref_direction");
        if (directionPref != null) {
            // The stored value is looked up in dirValues, and the entry at the same index is
            // shown. The default is "1".
            String dirKey = prefs.getString("pref_direction", "1");
            String[] dirEntries = x().getStringArray(2130903044);
            String[] dirValues = x().getStringArray(2130903045);
            directionPref.z(findEntryForValue(dirKey, dirEntries, dirValues));
            directionPref.u = new ActionDispatcher(this, 8);
        }

        factorPref = (ListPreference) f0("pref_factor");
        if (factorPref != null) {
            // Defaults to 3600 when no factor was ever saved.
            String factor = prefs.getString("pref_factor", "3600");
            String[] factorEntries = x().getStringArray(2130903040);
            String[] factorValues = x().getStringArray(2130903041);
            factorPref.z(findEntryForValue(factor, factorEntries, factorValues));
            factorPref.u = new FactorChangeListener(this);
        }

        pathPref = (ListPreference) f0("pref_path");
        if (pathPref != null) {
            // Only "1" selects the media directory; any other stored value falls back to
            // Downloads.
            boolean dirPath = prefs.getString("pref_path", "1").equals("1");
            String path = (dirPath ?
                    activity.getExternalMediaDirs()[0].getPath() + "/Austausch/"
                    : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
            pathPref.z(path);
            pathPref.u = new PurchaseUpdateListener(this);
        }
    }

    /**
     * Maps a stored value to its display entry by index, so entries must be at least as long as
     * entryValues. Returns "" when nothing matches: key "7" against values {"1","2"} gives "".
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
    public final void h0(DialogPreference preference) {
        // Returns early while a dialog with this tag is shown, so a second tap does not open
        // another one.
        if (w().E("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        final m0.o_2 diaFragment;
        if (preference instanceof Pref_ColorChooserDialog) {
            String key = preference.B;
            diaFragment = new ColorChooserDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            diaFragment.c0(bundle);
        }
        else if (preference instanceof Pref_TimePickerDialog) {
            String key = preference.B;
            diaFragment = new TimePickerDialog();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            diaFragment.c0(bundle);
        }
        else {
            diaFragment = null;
        }
        if (diaFragment != null) {
            diaFragment.d0(this);
            diaFragment.i0(w(), "androidx.preference.PreferenceFragment.DIALOG");
        } else {
            // Any other dialog preference gets the default handling.
            super.h0(preference);
        }
    }
}
