package com.jalravia.happypregnancy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One row of remindersetdtls as an alarm. Ids 0 and 4 (pill and custom reminders) hold a daily
 * "hh:mm aa" time; the other ids hold a "dd-MMMM-yyyy hh:mm aa" date-time.
 */
public class AlarmEntry implements Serializable {

    private int reminderId;
    private String reminderName;
    private String reminderTime;

    public AlarmEntry() {
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getReminderId() {
        return reminderId;
    }

    public String getTitle() {
        return reminderName;
    }

    private boolean isDaily() {
        return reminderId == 0 || reminderId == 4;
    }

    /**
     * A daily time falls today, or tomorrow once it has passed. An unparsable time gives now.
     */
    public Calendar getAlarmTime() {
        Calendar alarmTime = Calendar.getInstance();
        try {
            if (isDaily()) {
                Calendar time = Calendar.getInstance();
                time.setTime(new SimpleDateFormat("hh:mm aa").parse(reminderTime));
                alarmTime.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                alarmTime.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                alarmTime.set(Calendar.SECOND, 0);
                alarmTime.set(Calendar.MILLISECOND, 0);
                if (alarmTime.getTimeInMillis() <= System.currentTimeMillis()) {
                    alarmTime.add(Calendar.DAY_OF_MONTH, 1);
                }
            } else {
                Date date = new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa").parse(reminderTime);
                alarmTime.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return alarmTime;
    }

    /**
     * Daily reminders always are; a dated reminder is not once its time has passed.
     */
    public boolean isEnabled() {
        return isDaily() || getAlarmTime().getTimeInMillis() > System.currentTimeMillis();
    }

    /**
     * Request code 0 and FLAG_CANCEL_CURRENT match the cancel calls in AlarmService and
     * ReminderToggleListener, so they find this alarm.
     */
    public void scheduleAlarm(Context context) {
        Intent intent = new Intent(context, AlarmAlertBroadcastReciever.class);
        intent.putExtra("alarm", this);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, getAlarmTime().getTimeInMillis(), pendingIntent);
    }
}
