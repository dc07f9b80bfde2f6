/*
 * Posts the reminder notification as soon as schedule() is called, creating its channel first; the
 * fixed id 200 means each call replaces the earlier reminder instead of adding another.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import de.zalrerio.karteikarten.MainActivity;
import de.zalrerio.karteikarten.R;

/**
 * Posts the daily learning reminder (id 200, which MainActivity cancels on start); tapping it
 * opens the app.
 */
public final class NotificationScheduler {
    public static final String CHANNEL_ID = "Erinnerung";
    public static final int NOTIFICATION_ID = 200;

    public final Context context;

    public NotificationScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not reset its importance, so this can
        // run on every call.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Tägliche Erinnerung", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP brings an already
        // running MainActivity to the front instead of stacking another one.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT reuses a single pending intent; newer Android
        // versions require a mutability flag such as IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Karteikarten")
                .setContentText("Zeit zum Lernen! Ihre Karteikarten warten auf Sie.")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
