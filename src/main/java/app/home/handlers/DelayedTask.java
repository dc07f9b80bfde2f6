package app.home.handlers;

/**
 * Kind 0 refreshes the premium display from prefs. Any other kind shows a connection error dialog
 * on hostActivity.
 */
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
                if (owner.prefs.getBoolean("premium_version", false)) {
                    owner.premiumPref.z("Premium-Version ist aktiviert");
                    // Set only while still false, so the update runs once; this mirrors
                    // PremiumFragment.g0.
                    if (!owner.adFreePref.F_3) {
                        owner.adFreePref.F_3 = true;
                        owner.adFreePref.j(owner.adFreePref.A());
                        owner.adFreePref.i();
                    }
                    owner.adFreePref.z("");
                }
                break;
            default:
                Z0.k_2 builder = new Z0.k_2(owner.hostActivity);
                f.d params = (f.d) builder.r;
                params.e = "Information";
                params.g = "Aktuell keine Verbindung möglich";
                params.c = 2131230870;
                params.h = "OK";
                params.i = new I1.d(1);

                f.g dialog = builder.i();
                dialog.show();
                break;
        }
    }
}
