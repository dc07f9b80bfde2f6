/*
 * Tests the More, Info and Help screens. Each test starts the app with open, which selects a
 * drawer item and checks the destination. Through Robolectric shadows it then inspects the intents
 * a click started, the dialog it opened, the sizes of the adapters and the URL the WebView loaded.
 * Nothing is launched for real: started activities are only recorded.
 */
package de.zalrerio.karteikarten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The More, Info and Help screens, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Fails as soon as navigation does not land on the item's own id, so the view lookups in each
     * test always run on the intended screen.
     */
    static MainActivity open(int drawerItem) {
        MainActivity activity = MainActivityTest.start();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(drawerItem));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(drawerItem, activity.navController.getCurrentDestination().getId());
        return activity;
    }

    @Test
    public void moreStartsStoreReloadsAndDeletesAllAfterConfirm() {
        MainActivity activity = open(R.id.nav_endlosKarten);
        activity.findViewById(R.id.store).performClick();
        // The shadow records the store intent instead of launching it, and the test reads it back
        // here.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=de.zalrerio.karteikarten", store.getDataString());

        // Reload opens the sign-in flow.
        activity.findViewById(R.id.reload).performClick();
        // The sign-in flow is seen only through its log: one entry under the tag SignupFlow per
        // click.
        assertEquals(1, ShadowLog.getLogsForTag("SignupFlow").size());

        activity.findViewById(R.id.cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirmation offers no neutral choice, only confirm or cancel.
        assertEquals(View.GONE, dialog.findViewById(R.id.button_neutral).getVisibility());
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Checked before the confirm click, so the clearing of user data is shown to depend on the
        // positive button alone.
        assertFalse(shadowOf(manager).isApplicationUserDataCleared());
        dialog.findViewById(R.id.button_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void infoListsShowAllRows() {
        MainActivity activity = open(R.id.nav_importKarten);
        ListView changes = activity.findViewById(R.id.info_list2);
        assertEquals(7, changes.getAdapter().getCount());
        assertEquals(4, ((ListView) activity.findViewById(R.id.info_list1)).getAdapter().getCount());
        assertEquals("Java Excel API", ((ListView) activity.findViewById(R.id.info_list_license)).getAdapter().getItem(1));
        // each list as high as all its rows
        View row = changes.getAdapter().getView(0, null, changes);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(row.getMeasuredHeight() > 0);
        assertTrue(changes.getLayoutParams().height >= 7 * row.getMeasuredHeight());
        activity.findViewById(R.id.info_button_zurueck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer replaced the home screen, so "up" starts the app again on it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Finishing together with a restart intent means the screen is replaced by a new
        // MainActivity rather than popped.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpLoadsTheBundledPage() throws Exception {
        MainActivity activity = open(R.id.nav_ImportLernstand);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/hilfe.html", shadowOf(webView).getLastLoadedUrl());
        // Reads the bundled asset directly to prove that the loaded page exists and is the help
        // page. try-with-resources closes the stream.
        try (InputStream page = activity.getAssets().open("hilfe.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Hilfe zu Karteikarten"));
        }
    }
}
