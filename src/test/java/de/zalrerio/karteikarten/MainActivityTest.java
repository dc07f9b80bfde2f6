/*
 * Starts MainActivity under Robolectric and checks what a user meets at launch: the home screen
 * and drawer, the move of old settings and other start duties, the permission dialog, and the
 * rating dialog driven by stored launch data. The static storage() and start() helpers are used by
 * the other test classes too, which rely on start() leaving the app idle on the home screen. A
 * single static controller lets the @After method destroy the activity started last.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the device external storage (Robolectric has none), as MainActivity needs it, with the
     * public folders (Downloads) inside the external storage root as on a device.
     */
    public static void storage() {
        // A folder is added only when none exists, so calling this more than once in a test adds
        // no second external dir.
        if (RuntimeEnvironment.getApplication().getExternalMediaDirs().length == 0) {
            ShadowEnvironment.addExternalDir("sdcard");
        }
        // The public directories point at the external root, so Downloads resolves beneath it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Holds only the activity started most recently: each start() overwrites it, and close()
     * destroys it.
     */
    private static ActivityController<MainActivity> controller;

    /** Starts the app as its user does, on the home screen. */
    public static MainActivity start() {
        storage();
        // setup() takes the activity through create, start and resume to visible; the idle then
        // runs work that was posted during those steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** A night mode set here would otherwise recreate this activity in a later test. */
    @After
    public void close() {
        if (controller != null) {
            // The field is cleared so that a test which never starts the app skips the teardown.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Test
    public void startShowsHomeScreenAndDrawer() {
        MainActivity activity = start();
        assertSame(activity.toolbar, activity.findViewById(R.id.toolBar));
        assertNotNull(activity.getSupportActionBar());
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A fresh install has no subjects, so the home list is empty.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.karteiButton_Plus).getVisibility());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertTrue(activity.adsInitialized);

        Menu menu = activity.navigationView.getMenu();
        assertEquals("Fächer", menu.findItem(R.id.nav_home).getTitle().toString());
        // Disabled on the home screen, while CardsTest expects it enabled on the card list.
        assertFalse(menu.findItem(R.id.nav_einstellungen).isEnabled());
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The back key closes the open drawer first (Robolectric draws no frames, so the closing
        // slide starts but never ends) and keeps the app on its start screen.
        int[] drawerState = {-1};
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        activity.getOnBackPressedDispatcher().onBackPressed();
        // STATE_SETTLING shows that the back press began closing the drawer instead of navigating.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startMovesOldSettingsAndDoesStartDuties() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The old UserSettings keys are expected to come back under new keys in the default
        // preferences.
        app.getSharedPreferences("UserSettings", 0).edit().putBoolean("Std_Richtung", false)
                .putInt("Powerfaktor", 7200).putInt("Color_Begriff", 5).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_theme", "Dark-Theme")
                .putBoolean("pref_adfree", true).commit();
        // An empty SessionSettings preferences file is made directly on disk, and the start must
        // delete it.
        File session = new File(app.getFilesDir().getParent() + "/shared_prefs/SessionSettings.xml");
        session.getParentFile().mkdirs();
        assertTrue(session.createNewFile());

        MainActivity activity = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Std_Richtung false becomes pref_direction "2" and the integer factor becomes the string
        // "7200"; pref_colorMeaning gets 0 because the old settings held no value for it.
        assertEquals("2", prefs.getString("pref_direction", null));
        assertEquals("7200", prefs.getString("pref_factor", null));
        assertEquals(5, prefs.getInt("pref_colorExpression", -1));
        assertEquals(0, prefs.getInt("pref_colorMeaning", -1));
        assertFalse(app.getSharedPreferences("UserSettings", 0).contains("Std_Richtung"));
        assertFalse(session.exists());
        // The Dark-Theme preference turns night mode on.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(new File(activity.getExternalMediaDirs()[0], "Austausch").isDirectory());
        // pref_adfree hides the ad view.
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void refusedPermissionShowsDialogWhoseOkAsksAgain() {
        // The permission is granted beforehand, so starting makes no request; the denial below
        // comes from calling the callback directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Uses code 1000 and the activity's own permissions array; only the third result is
        // denied, the entry checked as POST_NOTIFICATIONS below.
        activity.onRequestPermissionsResult(1000, activity.permissions, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK asks again with the same code and the same array.
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[2]);
    }

    /**
     * Stores launch_counter and a first-launch time daysAgo days before now, and returns the
     * preferences for later checks.
     */
    private static SharedPreferences rating(long launches, long daysAgo) {
        SharedPreferences rating = RuntimeEnvironment.getApplication().getSharedPreferences("App-Rating", Context.MODE_PRIVATE);
        rating.edit().putLong("launch_counter", launches)
                .putLong("timestamp_firstlaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)).commit();
        return rating;
    }

    @Test
    public void ratingDialogOnThirtiethLaunchAfterThirtyDaysOnly() {
        // With 29 stored launches and a first launch 10 days ago no dialog appears; the same count
        // with 31 days shows it.
        rating(29, 10);
        start();
        assertNull(ShadowDialog.getLatestDialog());

        SharedPreferences rating = rating(29, 31);
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button records rating_done and opens the store page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.getBoolean("rating_done", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=de.zalrerio.karteikarten", store.getDataString());
    }

    @Test
    public void ratingLaterAndNever() {
        SharedPreferences rating = rating(29, 31);
        start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.getBoolean("rate_later", false));
        assertEquals(0, rating.getLong("launch_counter_later", -1));

        // Setting the later count to 29 makes the next start show the dialog again; the negative
        // button then records dont_rate.
        rating.edit().putLong("launch_counter_later", 29).commit();
        start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.getBoolean("dont_rate", false));
    }
}
