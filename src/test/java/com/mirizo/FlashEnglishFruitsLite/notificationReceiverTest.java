/*
 * Sends the receiver's broadcast directly and checks each day's notification: its id, text,
 * ticker, title, the screen its tap opens, and which locale's text it uses.
 */
package com.mirizo.FlashEnglishFruitsLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class notificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Sends the intent to notificationReceiver, runs the queued broadcast and returns the text of
     * the notification posted under id. If no notification has that id, the shadow lookup fails
     * and the test errors.
     */
    private String post(Intent intent, int id) {
        app.sendBroadcast(intent.setClass(app, notificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications.getNotification(id)).getContentText().toString();
    }

    @Test
    public void broadcastPostsReminderThatOpensTheApp() {
        assertTrue(post(new Intent().putExtra("day", 3), 1003).startsWith("For three days you didn't review"));
        Notification notification = notifications.getNotification(1003);
        assertEquals("POPOYA English Fruits", notification.tickerText);
        assertEquals("Flash English Fruits Lite", shadowOf(notification).getContentTitle().toString());
        assertEquals(FlashEnglishFruitsLite.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachDayHasItsOwnIdAndText() {
        // An intent with no "day" extra is handled as day 1.
        assertTrue(post(new Intent(), 1001).startsWith("Do your child"));
        assertTrue(post(new Intent().putExtra("day", 7), 1007).startsWith("For a week"));
        assertTrue(post(new Intent().putExtra("day", 15), 1015).startsWith("For two weeks"));
        // Day 2 is not one of the scheduled days. It still gets the day-30 id and month text, so
        // any day outside 1, 3, 7 and 15 falls through to that case.
        assertTrue(post(new Intent().putExtra("day", 2), 1030).startsWith("For a month"));
        // All four posts used different ids, so none replaced another.
        assertEquals(4, notifications.size());
    }

    @Test
    @Config(qualifiers = "ko")
    public void textsFollowTheCurrentLocale() {
        assertTrue(post(new Intent().putExtra("day", 30), 1030).startsWith("한달동안"));
        assertEquals("포포야 영어 과일야채", notifications.getNotification(1030).tickerText);
        // Switching the qualifiers during the test changes the text of the next broadcast. This
        // shows that the receiver reads its strings when each broadcast arrives.
        RuntimeEnvironment.setQualifiers("en");
        assertTrue(post(new Intent(), 1001).startsWith("Do your child"));
    }
}
