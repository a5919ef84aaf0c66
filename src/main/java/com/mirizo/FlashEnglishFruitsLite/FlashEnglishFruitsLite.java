/*
 * Sets the five review reminders each time the screen is created. Each reminder is a broadcast to
 * notificationReceiver that carries its day count in the "day" extra.
 */
package com.mirizo.FlashEnglishFruitsLite;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher screen that a reminder opens. Each start sets one review reminder for day 1, 3, 7,
 * 15 and 30 from now; the day is the request code, so a new start moves each reminder on.
 */
public class FlashEnglishFruitsLite extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int day : new int[] {1, 3, 7, 15, 30}) {
            Intent intent = new Intent(this, notificationReceiver.class);
            intent.putExtra("day", day);
            // An equal intent with the same request code maps to the same PendingIntent. Passing
            // it to set again replaces the earlier alarm instead of adding one.
            PendingIntent sender = PendingIntent.getBroadcast(this, day, intent, 0);
            // The product is a long because INTERVAL_DAY is long, so day 30 (2,592,000,000 ms)
            // does not overflow int. RTC alarms do not wake the device.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + day * AlarmManager.INTERVAL_DAY, sender);
        }
    }
}
