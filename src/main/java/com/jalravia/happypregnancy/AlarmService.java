/*
 * Keeps one system alarm armed for the next reminder. On each start command it reloads all
 * reminders through HappyPregnancyDbHelper. It keeps the enabled ones in a TreeSet ordered by
 * AlarmTimeComparator and schedules the first of them. When none is enabled, it cancels the
 * broadcast PendingIntent aimed at AlarmAlertBroadcastReciever. It returns START_NOT_STICKY, so
 * the system does not restart it after it is killed.
 */
package com.jalravia.happypregnancy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AlarmService extends Service {
    HappyPregnancyDbHelper dbHelper;
    SQLiteDatabase database;
    ArrayList<ArrayList<String>> reminderRows;
    ArrayList<String> names;
    /**
     * Rebuilt on each getNextAlarm call. A TreeSet drops any entry its comparator rates equal to
     * one already held, so two alarms ranked the same keep only one.
     */
    public Set<AlarmEntry> sortedAlarms;
    List<AlarmEntry> alarms;

    // Earliest enabled alarm, or null when none is enabled.
    private AlarmEntry getNextAlarm() {
        this.sortedAlarms = new TreeSet<>(new AlarmTimeComparator(this));
        this.dbHelper = new HappyPregnancyDbHelper(getApplicationContext());
        this.reminderRows = new ArrayList<>();
        this.names = new ArrayList<>();
        this.database = this.dbHelper.getReadableDatabase();
        this.alarms = this.dbHelper.getReminders();
        this.dbHelper.close();
        for (AlarmEntry alarm : this.alarms) {
            if (alarm.isEnabled()) {
                this.sortedAlarms.add(alarm);
            }
        }
        // The set's first element is the earliest alarm under the comparator.
        if (sortedAlarms.iterator().hasNext()) {
            return this.sortedAlarms.iterator().next();
        }
        return null;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Holds the times from the set left by the previous start; it stays empty on the first
        // start, when sortedAlarms is still null.
        ArrayList<Long> dateTimes = new ArrayList<>();
        if (this.sortedAlarms != null) {
            for (AlarmEntry alarm : this.sortedAlarms) {
                dateTimes.add(alarm.getAlarmTime().getTimeInMillis());
            }
        }
        AlarmEntry nextAlarm = getNextAlarm();
        if (nextAlarm != null) {
            nextAlarm.scheduleAlarm(getApplicationContext());
        } else {
            Intent alarmIntent = new Intent(getApplicationContext(), AlarmAlertBroadcastReciever.class);
            // Cancel matches PendingIntents by action, data, component and request code but not
            // extras. So the blank AlarmEntry still finds the pending alarm broadcast with request
            // code 0.
            alarmIntent.putExtra("alarm", new AlarmEntry());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
        return START_NOT_STICKY;
    }
}
