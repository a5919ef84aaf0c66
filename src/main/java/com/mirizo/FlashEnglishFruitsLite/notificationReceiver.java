/*
 * Posts a reminder notification when a broadcast arrives, urging the user to come back and review.
 * The text depends on the "day" extra and on the device language: Korean if the language is "ko",
 * English otherwise. Each day value gets its own notification id, so reminders for different days
 * can show at once, while a repeat of the same day replaces the earlier one. The static isKorea
 * flag is rewritten on every broadcast.
 */
package com.mirizo.FlashEnglishFruitsLite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class notificationReceiver extends BroadcastReceiver {

    /**
     * Fetched again on every onReceive before use, so it never carries anything between
     * broadcasts.
     */
    private NotificationManager mNotificationManager;
 // an extra value so we can have many notifications in the bar at once
    private int MESSAGE_ID = 1001;
    /**
     * Static, and set again from the device language on each reminder.
     */
    public static boolean isKorea;

        
        @Override
        public void onReceive(Context context, Intent intent) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
            
            // A broadcast without the extra counts as day 1, giving the one-day text and id 1001.
            int mDay = intent.getIntExtra("day", 1);
            int icon = R.drawable.icon;        // icon from resources
    		CharSequence tickerText;              // ticker-text
    		// Timestamp handed to the Notification: 20000 ms (20 s) after the current time.
    		long when = System.currentTimeMillis()+20000;         // notification time
            CharSequence contentTitle = context.getString(R.string.app_name);  // expanded message title
            CharSequence contentText;      // expanded message text
            
            // Only the language code is compared, so any "ko" locale picks Korean regardless of
            // region.
            String locale = context.getResources().getConfiguration().locale.getLanguage();
            isKorea = locale.equals("ko");
            
            if (isKorea) {
            	tickerText = "포포야 영어 과일야채";
            } else {
            	tickerText = "POPOYA English Fruits";
            }
            // Only exact values 1, 3, 7 and 15 have their own branch; anything else, e.g. 2 or 30,
            // gets the month text and id 1030.
            if (mDay == 1) {
                if (isKorea) {
                    contentText = "어제 공부한 과일야이름 어디까지 기억할까요? 재미있는 게임과 함께 다시 반복해 보세요!";
                } else {
                    contentText = "Do your child remember as much as? Try to repeat with Fun Game!";
                }        
    			// Ids follow 1000 plus the day, so 3 gives 1003 and 15 gives 1015.
    			MESSAGE_ID = 1001;
            } else if (mDay == 3) {
                if (isKorea) {
                	contentText = "사흘동안 복습하지 않으셨어요~! 어디까지 기억할까요? 재미있는 게임과 함께 다시 반복해 보세요!";
                } else {
                	contentText = "For three days you didn't review~! Do your child remember as much as? Try to repeat with Fun Game!";
                }
    			MESSAGE_ID = 1003;
            } else if (mDay == 7) {
                if (isKorea) {
                	contentText = "일주일동안 복습하지 않으셨어요~! 어디까지 기억할까요? 재미있는 게임과 함께 다시 반복해 보세요!";
                } else {
                	contentText = "For a week you didn't review~! Do your child remember as much as? Try to repeat with Fun Game!";
                }
    			MESSAGE_ID = 1007;
            } else if (mDay == 15) {
                if (isKorea) {
                	contentText = "보름동안 복습하지 않으셨어요~! 어디까지 기억할까요? 재미있는 게임과 함께 다시 반복해 보세요!";
                } else {
                	contentText = "For two weeks you didn't review~! Do your child remember as much as? Try to repeat with Fun Game!";
                }
    			MESSAGE_ID = 1015;
            } else {
                if (isKorea) {
                	contentText = "한달동안 복습하지 않으셨어요~! 어디까지 기억할까요? 재미있는 게임과 함께 다시 반복해 보세요!";
                } else {
                	contentText = "For a month you didn't review~! Do your child remember as much as? Try to repeat with Fun Game!";
                }
    			MESSAGE_ID = 1030;
            }   

    		Intent notificationIntent = new Intent(context, FlashEnglishFruitsLite.class);  // Intent to launch on event selection

    		// Request code 0 with no flags; tapping the notification launches this intent.
    		PendingIntent contentIntent = PendingIntent.getActivity(context, 
                    0, notificationIntent, 0);        

            Notification notification = new Notification(icon, tickerText, when);   // Construct Notification

            notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);    // set event info

            // Posting with an id already shown replaces that notification rather than adding
            // another.
            mNotificationManager.notify(MESSAGE_ID, notification);
        }    
}
