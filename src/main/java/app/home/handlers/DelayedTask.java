/*
 * Runnable that PremiumFragment posts to the main thread. Kind 0 re-applies the stored premium
 * flag to the premium and ad-free preferences. Any other kind shows an information dialog saying
 * no connection is possible. PremiumFragment.showConnectionErrorDelayed posts kind 1 after 500 ms.
 */
package app.home.handlers;

import androidx.appcompat.app.AlertDialog;

import de.zalrerio.karteikarten.R;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final PremiumFragment owner;

    public DelayedTask(PremiumFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // When premium_version is false or absent, nothing changes and the screen keeps
                // its current state.
                if (owner.prefs.getBoolean("premium_version", false)) {
                    owner.premiumPref.setSummary("Premium-Version ist aktiviert");
                    // Set only while still false, so the update runs once; this mirrors
                    // PremiumFragment.onCreatePreferences.
                    if (!owner.adFreePref.isChecked()) {
                        owner.adFreePref.setChecked(true);
                        owner.adFreePref.notifyDependencyChange(owner.adFreePref.shouldDisableDependents());
                    }
                    owner.adFreePref.setSummary("");
                }
                break;
            default:
                // The dialog is built on hostActivity, the context the fragment was attached to,
                // so it belongs to the hosting activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.hostActivity);
                builder.setTitle("Information");
                builder.setMessage("Aktuell keine Verbindung möglich");
                builder.setIcon(R.drawable.ic_info_dialog);
                builder.setPositiveButton("OK", new InfoDialogListener(1));

                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}
