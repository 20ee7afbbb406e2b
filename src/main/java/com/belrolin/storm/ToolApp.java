package com.belrolin.storm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.belrolin.storm.Activity.ActivityHome;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared across screens; the date helpers all go through one formatter and one
 * pattern.
 */
public class ToolApp {

    public static String pattern_date = "yyyy-MM-dd HH:mm:ss";
    /**
     * Locale.ENGLISH keeps the digits and am/pm markers fixed, so text written by getDateNow
     * parses back with the same formatter whatever the device language.
     */
    public static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pattern_date, Locale.ENGLISH);

    /* Widget Override style change */
    public static void findViews(View v) {
        // Walks a view tree and applies the app style to each TextView, Button, LinearLayout or
        // RelativeLayout it reaches; any exception is logged and the walk stops there.
        View mView;
        try {
            if (v instanceof ViewGroup) {
                ViewGroup viewgroup = (ViewGroup) v;
                for (int j = 0; j < viewgroup.getChildCount(); j++) {
                    mView = viewgroup.getChildAt(j);

                    // Every child is visited, whatever kind of group holds it.
                    findViews(mView);
                }
            } else if (v instanceof TextView) {
                Controller.appStyle(v);
            } else if (v instanceof Button) {
                Controller.appStyle(v);
            } else if (v instanceof LinearLayout) {
                Controller.appStyle(v);
            } else if (v instanceof RelativeLayout) {
                Controller.appStyle(v);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification with the app's sound. With a non-null mIntent, a tap opens ActivityHome
     * and then mIntent on top of it; with null, the tap carries an empty Intent.
     */
    public static void noti(Context cx, String subject, String txt, Intent mIntent) {
        // Values run from 0 to 1000000.
        int notificationId = new Random().nextInt(1000001);

        PendingIntent intent;
        if (mIntent != null) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(cx);
            Intent intentToMainActivity = new Intent(cx, ActivityHome.class);
            // Putting ActivityHome below mIntent means Back from the opened screen returns to the
            // home screen instead of leaving the app.
            taskStackBuilder.addNextIntentWithParentStack(intentToMainActivity);
            taskStackBuilder.addNextIntent(mIntent);
            // A request code from the current time makes each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
            intent = taskStackBuilder.getPendingIntent(((int) System.currentTimeMillis()), PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            intent = PendingIntent.getActivity(cx, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Builds the resource URI of the raw sound from the package name and resource id.
        Uri mNotificationSound = Uri.parse("android.resource://" + cx.getPackageName() + "/" + R.raw.push);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(cx,"MY_CHANNEL1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(mNotificationSound)
                .setContentTitle(subject)
                .setContentIntent(intent)
                .setContentText(txt)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(txt))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager mNotificationManager = (NotificationManager) cx.getSystemService
                (Context.NOTIFICATION_SERVICE);
        // From API 26 on, sound, lights and vibration come from the channel, not the builder, so
        // the channel repeats the sound with notification audio attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel  notificationChannel = new NotificationChannel( "MY_CHANNEL1","Novel Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setSound(mNotificationSound, att);

            // Creating a channel with an existing id does not change the importance, sound or
            // vibration already set for it, so later edits here reach new installs only.
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId("MY_CHANNEL1");
        }
        // The notification id is also taken from the clock, so each call adds a new entry instead
        // of replacing the last one.
        mNotificationManager.notify(((int)System.currentTimeMillis()), mBuilder.build());
    }

    /**
     * Sends the "FCM" action with Controller.messagesList as the "message" extra; ActivityHome
     * listens for this action and reads a string list under that key.
     */
    public static void sendBroadCast(Context cx){
        // push event to another activity
        Intent intent = new Intent("FCM");
        intent.putExtra("message", Controller.messagesList);
        cx.sendBroadcast(intent);
    }

    public static String getDateNow(){
        return mSimpleDateFormat.format(new Date());
    }

    /**
     * Turns a timestamp in pattern_date into Arabic relative-time text. Parse failure returns the
     * empty string, and dates a year old or more come back as the input text.
     */
    public static String getRemain (String mDateCreate){
        String chk = "";
        try {
            // Now is formatted and parsed again so both dates lose milliseconds in the same way
            // before they are subtracted.
            Date date = mSimpleDateFormat.parse(getDateNow());
            Date mCreate = mSimpleDateFormat.parse(mDateCreate);

            Calendar mCalendarCreate = Calendar.getInstance();
            mCalendarCreate.setTime(mCreate);
            int monthCreate = mCalendarCreate.get(Calendar.MONTH);

            Calendar mCalendarNow = Calendar.getInstance();
            mCalendarNow.setTime(date);
            int monthNow = mCalendarNow.get(Calendar.MONTH);

            // Example: created 10:00:00, now 10:02:30, giving 150 seconds, which is 2 whole
            // minutes.
            long TotalSecond = (date.getTime() - mCreate.getTime()) / 1000;
            Log.e("REMAIN", mDateCreate + " " + getDateNow());

            Log.e("REMAIN", monthNow + " " + monthCreate);
            Log.e("REMAIN", "TotalSecond=" + TotalSecond);

            if (TotalSecond < 15) {
                chk = "الآن";
            } else if (TotalSecond < 60) {
                chk = " منذ " + TotalSecond + " ثانية ";
            } else if (TotalSecond < (60 * 60)) {
                long min = TotalSecond / 60;
                // One and two take dual forms; 3 to 10 use the plural noun and 11 or more use the
                // singular, as Arabic counting requires. Hours and days follow the same rule.
                if(min == 1){
                    chk = "منذ دقيقة";
                }else if(min == 2){
                    chk = "منذ دقيقتين";
                }else if(min > 2 && min < 11 ){
                    chk = " منذ " + min + " دقائق ";
                }else {
                    chk = " منذ " + min + " دقيقة ";
                }
            } else if (TotalSecond < (60 * 60 * 24)) {
                long hour = TotalSecond / 3600;
                if(hour == 1){
                    chk = "منذ ساعة";
                }else if(hour == 2){
                    chk = "منذ ساعتين";
                }else if(hour > 2 && hour < 11){
                    chk = " منذ " + hour + " ساعات ";
                }else {
                    chk = " منذ " + hour + " ساعة ";
                }

            } else if (TotalSecond < (60 * 60 * 24 * 7)) {
                long day = TotalSecond / 86400;
                if(day == 1){
                    chk = "منذ يوم";
                }else if(day == 2){
                    chk = "منذ يومين";
                }else if(day > 2 && day < 11){
                    chk = " منذ " + day + " أيام ";
                }else {
                    chk = " منذ " + day + " يوم ";
                }
            } else if (TotalSecond < (60 * 60 * 24 * 365)) {
                // Months are counted as 30 days, so 7 to 29 days gives 0 months and falls through
                // to weeks; 30 to 59 days gives one month.
                long month = TotalSecond / (60 * 60 * 24 * 30);
                if(month > 1){
                    if(month < 3){
                        chk = "منذ شهرين";
                    }else {
                        chk = " منذ " + month + " شهور ";
                    }
                }else{
                    if(month < 1){
                        long week = TotalSecond / 60 / 60 / 24 / 7;
                        Log.e("WEEK", week + "");
                        // A count of 0 weeks cannot reach here, since under 7 days is handled
                        // above; 1 week or less shows the single-week text.
                        if(week <= 1){
                            chk = "منذ اسبوع";
                        }else if(week > 1 && week < 3){
                            chk = "منذ أسبوعين";
                        }else{
                            chk = " منذ " + week + " أسابيع ";
                        }
                    }else{
                        chk = "منذ شهر";
                    }
                }

            }else{
                chk = mDateCreate;
            }

        }catch (ParseException e) {
            e.printStackTrace();
        }
        return chk;
    }

}
