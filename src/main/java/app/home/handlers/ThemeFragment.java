package app.home.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.ListPreference;

import f.t_2;

import m0.q_2;
import m0.v_2;

public class ThemeFragment extends q_2 {

    public f.j_2 activity;

    public SharedPreferences prefs;

    public ListPreference themePref;

    @Override
    public final void G(Context context) {
        super.G(context);
        activity = r();
    }

    @Override
    public final void g0(String rootKey) {
        Log.d("Fragment_Config_2", "onCreatePreferences: Fragment_Config_2");

        i0(rootKey, 2132082692);

        prefs = v_2.a(activity);

        themePref = (ListPreference) f0("pref_theme");
        if (themePref != null) {
            // The text from g() is kept, and the saved theme, default "Default", is appended on a
            // new line. The same text also goes to the listener.
            String theme = themePref.g().toString();
            themePref.z(theme + "\ngewähltes Theme: " + prefs.getString("pref_theme", "Default"));
            themePref.u = new t_2(this, 22, theme);
        }
    }
}
