/*
 * Robolectric tests of the reminder alarm chain: the ReminderSet notification toggle, the
 * broadcast that leads to AlarmService, the alarm the service sets with AlarmManager, and the
 * notification posted when that alarm fires. Reminders are seeded through ReminderTestSupport,
 * with times given as minute offsets from now. The last test checks how AlarmEntry reads daily and
 * dated times.
 */
package com.jalravia.happypregnancy;

import static com.jalravia.happypregnancy.ReminderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J14 alarms: the notification switch, AlarmServiceBroadcastReciever, AlarmService, AlarmAlertBroadcastReciever. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    /** Delivers what was sent (AlarmServiceBroadcastReciever starts AlarmService) and runs the service it started. */
    void runAlarmService() {
        // Idling the main looper delivers the queued broadcast, and its receiver records the
        // service start that is read next.
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a service start, so the service is created and started here by
        // hand.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void switchOnSchedulesEarliestEnabledReminderAndOffCancelsIt() {
        // Four reminders are seeded: a daily one an hour ago, which moves to tomorrow, a daily one
        // in an hour, a dated one in two hours, and a dated one two hours past. The earliest
        // enabled time is therefore the custom one, an hour ahead.
        long custom = minute(60);
        setDaily("Morning pill reminder", DAILY.format(new Date(minute(-60))));
        setDaily("Custom reminder2", DAILY.format(new Date(custom)));
        insert(1, "Doctor visit reminder", dated(minute(120)));
        insert(3, "Blood diagnosis reminder", dated(minute(-120)));
        ReminderSet a = Robolectric.buildActivity(ReminderSet.class).setup().get();
        ToggleButton toggle = a.findViewById(R.id.toggle);
        toggle.performClick();
        assertEquals(1, a.getSharedPreferences("notification", 0).getInt("notificationValue", 0));
        runAlarmService();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm is set, for the earliest time, not one alarm per reminder.
        assertEquals(1, scheduled.size());
        assertEquals(custom, scheduled.get(0).triggerAtTime);
        toggle.performClick();
        assertEquals(0, a.getSharedPreferences("notification", 0).getInt("notificationValue", 1));
        // Switching the toggle off stores 0 and leaves no alarm scheduled.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /** Fired at another time than its own (here before it), the alarm still removes its own row. */
    @Test
    public void firedAlarmPostsNotificationAndRemovesItsReminder() throws Exception {
        long laterMillis = minute(180);
        String next = dated(minute(120)), later = dated(laterMillis);
        // The later time is inserted first, so the alarm set two hours ahead shows that the choice
        // goes by time, not by row order.
        insert(2, "Scan reminder", later);
        insert(2, "Scan reminder", next);
        app.sendBroadcast(new Intent(app, AlarmServiceBroadcastReciever.class));
        runAlarmService();
        // send() fires the pending intent right away, without waiting for its trigger time.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Scan reminder", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only the row for the fired time is removed. The later row with the same name stays.
        assertEquals(Collections.singletonList(later), times("Scan reminder"));
        // The screen is woken, and let go again.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The lock is still held just after firing, and it is released only by work that runs
        // within 11 seconds of looper time.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // It asks again for the next alarm.
        runAlarmService();
        // The next alarm is the remaining row, three hours ahead.
        assertEquals(laterMillis, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    /** A daily time that has passed falls tomorrow; a dated time is read as it stands and is off once passed. */
    @Test
    public void dailyAndDatedTimesAreReadRight() {
        long passed = minute(-1);
        AlarmEntry daily = new AlarmEntry(), datedEntry = new AlarmEntry();
        daily.setReminderId(0);
        daily.setReminderTime(DAILY.format(new Date(passed)));
        datedEntry.setReminderId(3);
        datedEntry.setReminderTime(dated(passed));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(passed);
        // A daily time one minute past moves to the same clock time tomorrow and stays enabled.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.getTimeInMillis(), daily.getAlarmTime().getTimeInMillis());
        assertTrue(daily.isEnabled());
        assertEquals(passed, datedEntry.getAlarmTime().getTimeInMillis());
        // A dated time keeps its exact millis and is disabled once it has passed.
        assertFalse(datedEntry.isEnabled());
    }
}
