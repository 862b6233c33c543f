/*
 * Handles push messages handed over by GcmBroadcastReceiver and turns each regular message into a
 * status bar notification. The "alert", "id" and "category" extras supply the notification text,
 * the uid and the category image passed to NotificationsDetailsActivity when the notification is
 * tapped. Send-error and deleted message types are ignored. The notification is posted under a
 * screen wake lock, and the intent is then handed back to the receiver.
 */
package com.elvivan.icampus.android.fresnofire;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // An intent with no extras skips all handling and goes straight to completeWakefulIntent.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // send errors are ignored
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // deleted messages are ignored
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // If it's a regular GCM message, do some work.
                String msg = intent.getStringExtra("alert");
                String id = intent.getStringExtra("id");
                String category = intent.getStringExtra("category");

                Context context = getApplicationContext();

                CharSequence contentTitle = context.getString(R.string.app_name);
                long when = System.currentTimeMillis();

                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // msg serves both as the ticker text shown when the notification arrives and as
                // its body text.
                Notification notification = new Notification(R.drawable.icon, msg, when);

                CharSequence contentText = msg;
                Intent notificationIntent = new Intent(context, NotificationsDetailsActivity.class);
                notificationIntent.putExtra("EZA_UID", id);
                notificationIntent.putExtra("EZA_TITLE", msg);
                Integer drawable = null;
                // The category is matched case-insensitively against six names, so "Crime" and
                // "CRIME" pick the same image; any other value puts null under EZA_DRAWABLE.
                if (category.toLowerCase().equals("emergency")) {
                    drawable = R.drawable.notification_emergency;
                } else if (category.toLowerCase().equals("crime")) {
                    drawable = R.drawable.notification_crime;
                } else if (category.toLowerCase().equals("missing")) {
                    drawable = R.drawable.notification_missing;
                } else if (category.toLowerCase().equals("weather")) {
                    drawable = R.drawable.notification_weather;
                } else if (category.toLowerCase().equals("traffic")) {
                    drawable = R.drawable.notification_traffic;
                } else if (category.toLowerCase().equals("wanted")) {
                    drawable = R.drawable.notification_wanted;
                } else {
                    drawable = null;
                }
                notificationIntent.putExtra("EZA_DRAWABLE", drawable);
                // NO_HISTORY keeps the details screen out of the back stack once the user leaves
                // it.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                notificationIntent.setAction("foo");
                // random notification id between 1 and 200
                Random random = new Random();
                // nextInt(200) gives 0 to 199, so adding 1 yields 1 to 200. The same number is
                // both the PendingIntent request code and the notification id, so a later message
                // that draws the same number replaces the earlier notification.
                int eventID = random.nextInt(200) + 1;

                PendingIntent contentIntent = PendingIntent.getActivity(this, eventID, notificationIntent,
                        Intent.FLAG_ACTIVITY_NEW_TASK);

                notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);
                // AUTO_CANCEL removes the notification when it is tapped; the LED blinks green,
                // 300 ms on and 1000 ms off, and SHOW_LIGHTS turns that pattern on.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.ledARGB = Color.GREEN;
                notification.ledOnMS = 300;
                notification.ledOffMS = 1000;
                notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP together with SCREEN_BRIGHT turns the screen on when the
                // message arrives; once the notification is posted the lock is released, and the
                // screen goes off after its usual timeout.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");
                wl.acquire();
                notificationManager.notify(eventID, notification);
                wl.release();
                Log.i("MobilePD",
                        "Received: " + intent.getStringExtra("alert") + " with id: "
                                + intent.getStringExtra("id"));
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
