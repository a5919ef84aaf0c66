/*
 * Runs the launcher screen under Robolectric and checks the whole reminder loop. It checks how
 * many alarms are set, fires each alarm's PendingIntent by hand and checks that the receiver posts
 * one notification per day. It then checks that tapping a notification reopens the screen.
 */
package com.mirizo.FlashEnglishFruitsLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FlashEnglishFruitsLiteTest {

    @Test
    public void startSchedulesRemindersThatPostAndOpenTheApp() throws Exception {
        Robolectric.buildActivity(FlashEnglishFruitsLite.class).setup(); // a second start must not stack
        Activity activity = Robolectric.buildActivity(FlashEnglishFruitsLite.class).setup().get();
        List<ScheduledAlarm> alarms =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Two starts still leave five alarms, because each start replaces the alarms set under the
        // same request codes.
        assertEquals(5, alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            // Sending the stored PendingIntent delivers the broadcast at once instead of waiting
            // days for the alarm time.
            alarm.operation.send();
        }
        // Broadcasts are queued on the main looper. Idling it runs the receiver before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // Each notification id is 1000 plus its day.
        for (int id : new int[] {1001, 1003, 1007, 1015, 1030}) {
            assertNotNull(notifications.getNotification(id));
        }
        notifications.getNotification(1030).contentIntent.send();
        assertEquals(FlashEnglishFruitsLite.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
