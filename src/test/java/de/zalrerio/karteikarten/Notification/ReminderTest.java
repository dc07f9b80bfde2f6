/*
 * Checks the daily reminder through Robolectric's alarm and notification shadows. Stopping
 * MainActivity arms the alarm or cancels it according to pref_Alarm. A fired alarm posts the
 * notification and arms the next one, and a boot broadcast arms it only when the reminder is on.
 * The fields are built for each test instance, so each test works with the services of its own
 * fresh application.
 */
package de.zalrerio.karteikarten.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import de.zalrerio.karteikarten.MainActivity;
import de.zalrerio.karteikarten.MainActivityTest;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder: armed when MainActivity stops, posted by the receiver, re-armed after boot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void setAlarm(boolean on) {
        // The time is stored as a string; 06:30 is checked back as hour 6 and minute 30.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_Alarm", on)
                .putString("pref_AlarmTime", "06:30").commit();
    }

    private void assertDailyAlarmAtChosenTime() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // A repeating alarm one day apart; because the trigger must be later than now, a run after
        // 06:30 needs the alarm set for the next day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void stopArmsAlarmAtChosenTimeAndCancelsItWhenOff() {
        setAlarm(true);
        MainActivityTest.storage();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        assertDailyAlarmAtChosenTime();

        setAlarm(false);
        // A second activity with the reminder off must leave no alarm, so stopping it cancels the
        // one armed above.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void firedAlarmPostsReminderThatOpensTheApp() {
        // An intent with no action counts as a fired alarm; the reminder is expected under
        // notification id 200.
        new Notification_AlertReceiver().onReceive(app, new Intent());
        Notification reminder = shadowOf(notifications).getNotification(200);
        assertNotNull(reminder);
        // The content intent is a PendingIntent whose saved intent names MainActivity.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // and the next one is armed
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void bootArmsAlarmOnlyWithReminderOn() {
        setAlarm(false);
        new Notification_AlertReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the reminder off, a boot schedules nothing.
        assertNull(alarms.peekNextScheduledAlarm());
        setAlarm(true);
        new Notification_AlertReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertDailyAlarmAtChosenTime();
        // A boot only arms the alarm and posts no notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
