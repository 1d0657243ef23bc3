/*
 * Handles a fired reminder alarm. It first broadcasts to AlarmServiceBroadcastReciever, then reads
 * the AlarmEntry from the "alarm" extra. Next it appends the current time to a text file on
 * external storage, takes a wake lock, and posts a notification titled with the alarm that opens
 * ReminderSet. Last, for reminder ids other than 0 and 4, it deletes the matching row from
 * remindersetdtls. The whole body sits inside one try, so a failure is only logged and every later
 * step is skipped.
 */
package com.jalravia.happypregnancy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmAlertBroadcastReciever extends BroadcastReceiver {

    /**
     * Static, so every instance of the receiver shares the helper and the database handle, and
     * each onReceive replaces them.
     */
    static HappyPregnancyDbHelper dbHelper;
    static SQLiteDatabase database;
    String alarmTitle;

    // Lollipop and later get the white silhouette icon for the status bar.
	private int getNotificationIcon() {
        boolean whiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.mipmap.pregnancywhiteicon : R.mipmap.ic_launcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Sent before anything else, so this broadcast goes out even when the rest of the
            // method fails.
            context.sendBroadcast(new Intent(context, AlarmServiceBroadcastReciever.class), null);

            // If the extra is missing, alarm is null and the next line throws; the outer catch
            // logs it.
            AlarmEntry alarm = (AlarmEntry) intent.getSerializableExtra("alarm");
            alarmTitle = alarm.getTitle();

            // Month spelled out, 12-hour clock with AM/PM, and no seconds: the text a dated
            // reminder is stored as, which the delete below matches.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa");
            String formattedDate = dateFormat.format(Calendar.getInstance().getTimeInMillis());
            try {
                // The file is opened for append and never truncated, so each delivery adds one
                // space-prefixed timestamp.
                File file = new File(Environment.getExternalStorageDirectory(), "notificationafter.txt");
                if (!file.exists()) file.createNewFile();
                FileWriter fileWriter = new FileWriter(file, true);
                // Closed even when the write fails.
                try (BufferedWriter bw = new BufferedWriter(fileWriter)) {
                    bw.write(" " + formattedDate);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            WakeLockHelper.acquireWakeLock(context);
            Intent notificationIntent = new Intent(context, ReminderSet.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            dbHelper = new HappyPregnancyDbHelper(context);
            // Formatted with the same pattern as the stored morning column, so the delete below
            // can match on this exact text.
            String alarmStr = dateFormat.format(alarm.getAlarmTime().getTimeInMillis());
            String currentDateTime = dateFormat.format(Calendar.getInstance().getTime());
            // Splitting on spaces gives the date, hh:mm and AM/PM, so index 1 plus index 2 gives
            // text such as 07:30PM.
            String[] alarmTimeDate = alarmStr.split(" ");
            String[] currTimeDate = currentDateTime.split(" ");
            String alarmTime = alarmTimeDate[1] + alarmTimeDate[2];
            String currTime = currTimeDate[1] + currTimeDate[2];

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(getNotificationIcon());
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(alarmTitle);
            builder.setContentText(formattedDate);
            // setDefaults replaces the flags set earlier rather than adding to them, so only sound
            // and lights stay as defaults.
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The current time cast to int is used as the notification id, so separate alarms post
            // separate notifications instead of replacing one another.
            notificationManager.notify((int) System.currentTimeMillis(), builder.build());

            int reminderId = alarm.getReminderId();
            // Rows for reminder ids 0 and 4 are kept. Others are deleted where morning equals the
            // scheduled time text, so a late delivery still removes the row.
            if (reminderId != 0 && reminderId != 4) {
                database = dbHelper.getReadableDatabase();
                // This writable handle is the one used for the delete.
                database = dbHelper.getWritableDatabase();
                database.delete("remindersetdtls", "reminderId=? and remindername=? and morning=?",
                        new String[]{String.valueOf(alarm.getReminderId()), String.valueOf(alarm.getTitle()), alarmStr});
                dbHelper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
