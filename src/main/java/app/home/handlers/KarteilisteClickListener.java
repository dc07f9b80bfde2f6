/*
 * Button listener on the card list that navigates to another screen. Kind 0 first stores the
 * current subject, database and lesson in shared preferences, with Id set to -1, then opens the
 * single-card destination. Any other kind opens the subject destination without writing anything.
 */
package app.home.handlers;

import android.content.SharedPreferences;
import android.view.View;

import androidx.navigation.Navigation;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Karteiliste;
import de.zalrerio.karteikarten.R;

public final class KarteilisteClickListener implements View.OnClickListener {
		public final Fragment_Fach_Karteiliste karteiliste;
		public final int kind;

		public KarteilisteClickListener(Fragment_Fach_Karteiliste karteiliste, int kind) {
			this.kind = kind;
			this.karteiliste = karteiliste;
		}

		@Override
		public final void onClick(View v) {
			switch (kind) {
				case 0:
					Fragment_Fach_Karteiliste karteiliste = this.karteiliste;
					SharedPreferences.Editor editor = karteiliste.sharedPreferences.edit();
					editor.putInt("Id", -1);
					editor.putString("Fach", karteiliste.Fach);
					editor.putString("Datenbank", karteiliste.DBName);
					editor.putString("Lektion", karteiliste.Lektion);
					// apply updates the in-memory preferences at once, so the next screen reads
					// these values even before they reach disk.
					editor.apply();
					Navigation.findNavController(karteiliste.activity, R.id.nav_host_fragment).navigate(
							R.id.action_item_einzeln,
							null
					);
					break;
				default:
					Navigation.findNavController(this.karteiliste.activity, R.id.nav_host_fragment).navigate(
							R.id.action_item_fach,
							null
					);
					break;
			}
		}
	}
