/*
 * Drives the alerts feature end to end under Robolectric. The alerts list and its details screen
 * are built from intents, and pushes are simulated as C2DM receive broadcasts that must start
 * GcmIntentService, hold a wake lock until it runs, and end in posted notifications. The push
 * helper performs every step of that path and returns every notification posted so far, so counts
 * within a test include its earlier pushes.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class AlertsTest extends AppTest {

    @Test
    public void alertsListAndATapOpensTheDetailsWithImageAndFetchedText() throws Exception {
        NotificationsActivity alerts = Robolectric.buildActivity(NotificationsActivity.class,
                open(NotificationsActivity.class, "Alerts")).setup().get();
        ListView list = list(alerts);
        waitFor(() -> list.getAdapter() != null);
        // The feed yields four alerts, and row 1 is the fog advisory that the rest of the test
        // follows.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Dense fog advisory tonight", row(list, 1));
        tap(list, 1);
        // The tap must start the details screen with the alert's id and the weather drawable as
        // extras.
        Intent details = next(alerts);
        assertEquals("a2", details.getStringExtra("EZA_UID"));
        assertEquals(R.drawable.notification_weather, details.getExtras().get("EZA_DRAWABLE"));

        NotificationsDetailsActivity page = Robolectric.buildActivity(NotificationsDetailsActivity.class, details).setup().get();
        TextView text = (TextView) page.findViewById(R.id.eza_text);
        // The details screen fills in the body text itself, so the test waits for it before
        // comparing.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Visibility may drop below 200 feet after midnight. Drive slowly and use low beams.", text.getText().toString());
        assertEquals("Dense fog advisory tonight", ((TextView) page.findViewById(R.id.eza_title)).getText().toString());
        assertEquals(R.drawable.notification_weather,
                shadowOf(((ImageView) page.findViewById(R.id.eza_image)).getDrawable()).getCreatedFromResId());
        // Row 3's alert must carry no EZA_DRAWABLE extra at all.
        tap(list, 3);
        assertNull(next(alerts).getExtras().get("EZA_DRAWABLE"));
    }

    private static Notification[] push(String... extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
        // Extras come as key and value pairs, and an odd count makes extras[i + 1] throw.
        for (int i = 0; i < extras.length; i += 2) {
            message.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(message);
        // Idling the main looper delivers the broadcast before the started service is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // The wake lock must be held between the receiver and the service, and released once
        // onHandleIntent returns.
        PowerManager.WakeLock awake = ShadowPowerManager.getLatestWakeLock();
        assertTrue(awake.isHeld());
        // onHandleIntent is called directly on a created service, so its work runs synchronously
        // on the test thread.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        assertFalse(awake.isHeld());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification the manager still shows, not just the new one.
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void aPushPostsANotificationThatOpensTheAlert() throws Exception {
        // The Traffic category must map to notification_traffic.
        Notification[] posted = push("alert", "Road closed on Shaw Ave", "id", "a9", "category", "Traffic");
        assertEquals(1, posted.length);
        Intent open = shadowOf(posted[0].contentIntent).getSavedIntent();
        assertEquals(NotificationsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("a9", open.getStringExtra("EZA_UID"));
        assertEquals("Road closed on Shaw Ave", open.getStringExtra("EZA_TITLE"));
        assertEquals(R.drawable.notification_traffic, open.getExtras().get("EZA_DRAWABLE"));

        // Each notification still shown, the older too, opens its own alert when tapped (a push
        // that draws a shown one's id, once in 200, replaces it).
        for (Notification shown : push("alert", "Shaw Ave open again", "id", "a10", "category", "Traffic")) {
            // send() fires the PendingIntent, and the next started activity must carry the same
            // EZA_UID as that notification's saved intent, which shows the older notification did
            // not take the newer one's extras.
            shown.contentIntent.send();
            assertEquals(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("EZA_UID"),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("EZA_UID"));
        }
    }

    @Test
    public void anUnknownCategoryCarriesNoImageAndASendErrorPostsNothing() {
        // An unknown category must leave EZA_DRAWABLE out of the saved intent.
        Notification[] posted = push("alert", "Open house", "id", "a4", "category", "Community");
        assertNull(shadowOf(posted[0].contentIntent).getSavedIntent().getExtras().get("EZA_DRAWABLE"));
        // Still only the first notification.
        assertEquals(1, push("message_type", "send_error", "alert", "x").length);
    }
}
