/*
 * Re-arms a daily repeating wake-up alarm that broadcasts back to this same receiver. When the
 * alarm fires, the intent arrives without an action, so onReceive hands off to
 * NotificationScheduler and then calls startAlarm again. After a boot, onReceive reads the saved
 * preferences and calls startAlarm with the stored time. startAlarm turns an HHMM integer into the
 * next matching moment and registers it with AlarmManager under request code 1, so each call
 * replaces the earlier alarm instead of adding one.
 */
package de.zalrerio.karteikarten.Notification;

import notification.NotificationScheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public class Notification_AlertReceiver extends BroadcastReceiver {

    /**
     * These three fields are overwritten on every startAlarm call and hold only the objects of the
     * last alarm set.
     */
    public Intent intent;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.d("Notification_AlertReceiver", "onReceive: alertReceiver" );

        String action = intent.getAction();

        if (action == null) {
            Log.d("Notification_AlertReceiver", "onReceive: Channel erkannt." );

            // Intent without action: the alarm itself has fired
            new NotificationScheduler(context).schedule();

            // Alarm aktivieren für den Zeitpunkt
            Calendar c= Calendar.getInstance();
            // Encodes the current time as HHMM, so 14:05 gives 1405. startAlarm zeroes seconds and
            // milliseconds, so this moment is normally already past and the alarm moves to the
            // same minute tomorrow.
            int time=c.get(Calendar.HOUR_OF_DAY)*100+c.get(Calendar.MINUTE);
            startAlarm(context, time);

        } else {
            // Intent with an action, e.g. after a reboot

            Log.d("Notification_AlertReceiver", "onReceive: unknown intent action" );

            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

                Log.d("Notification_AlertReceiver", "onReceive: Booting completed!" );

                // Boot completed, check if the notification alarm is activated
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
                // The alarm is only re-armed when this preference is on. The stored string must
                // match HH:mm or LocalTime.parse throws DateTimeParseException, and the fallback
                // "06:00" yields 600.
                if (mSettings.getBoolean("pref_Alarm", false)) {
                    // The alarm is armed again at the chosen time, as MainActivity.onStop does.
                    LocalTime alarmTime = LocalTime.parse(mSettings.getString("pref_AlarmTime", "06:00"), DateTimeFormatter.ofPattern("HH:mm"));
                    startAlarm(context, alarmTime.getHour() * 100 + alarmTime.getMinute());
                }
            }
        }
    }

    public final void startAlarm(Context mContext,int selectedTime){

        Log.d("Notification_AlertReceiver", "StartAlarm: " );

        Calendar calendar = Calendar.getInstance();
        // Decodes HHMM, so 730 gives hours 7 and minutes 30.
        int hours=selectedTime/100;
        int min=selectedTime%100;
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Receiver starten
        intent = new Intent(mContext, Notification_AlertReceiver.class); // Wichtig: Klassenname richtig eingeben
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // Wenn die Zeit bereits vorbei ist, dann setze die Alarmzeit auf morgen
        if(calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        // Request code 1 and an intent for the same component match the earlier PendingIntent, so
        // FLAG_UPDATE_CURRENT reuses it and setRepeating cancels any alarm already set for it.
        pendingIntent = PendingIntent.getBroadcast(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
        Log.d("Notification_AlertReceiver", "StartAlarm: Alarm aktiviert: " + DateFormat.format("dd.MM.yyyy HH:mm:ss", calendar.getTimeInMillis()).toString());
    }

}
