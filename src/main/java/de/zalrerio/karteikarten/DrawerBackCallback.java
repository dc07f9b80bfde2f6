/*
 * Handles back presses and is enabled from construction; if the start drawer is open, it closes
 * the drawer.
 */
package de.zalrerio.karteikarten;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

/**
 * Back key of MainActivity: an open drawer is closed first; otherwise the key goes on to the
 * navigation (and, at the start screen, ends the activity).
 */
public final class DrawerBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public DrawerBackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Disabling itself before re-dispatching lets the dispatcher reach the next callback
            // or the default back action instead of this one again; it is re-enabled for the next
            // press.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    }
}
