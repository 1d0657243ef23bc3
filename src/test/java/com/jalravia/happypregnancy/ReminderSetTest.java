/*
 * Drives ReminderSet's expandable list of reminder editors and the RemainderList screen. row opens
 * a group's header when needed and returns its editor row, click presses a button in that row, and
 * pickTime and pickDateTime fill the dialogs those buttons open. Results are read back through the
 * statically imported ReminderTestSupport helpers and through the preference keys the date dialog
 * writes. Group 0 holds the pill reminders, 1 doctor visits, 2 scans and 4 the custom reminders.
 */
package com.jalravia.happypregnancy;

import static com.jalravia.happypregnancy.ReminderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** J12 reminders on ReminderSet, J13 the reminder list, and saveDateTime's rule. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSetTest {
    /**
     * Default preferences of the test application, where the date dialog's OK stores the picked
     * time under a key for each row.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static ReminderSet open() {
        return Robolectric.buildActivity(ReminderSet.class).setup().get();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the group's header when it is closed, then returns its editor row as laid out now. */
    static View row(ReminderSet a, int group) {
        ExpandableListView list = a.findViewById(R.id.expandablelistview);
        // Idling first lets the list finish any relayout, so its expanded state and children are
        // current.
        idle();
        if (!list.isGroupExpanded(group)) {
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
            // Subtracting the first visible position turns the flat position into an index among
            // the laid-out children, the view performItemClick needs.
            list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, group);
            idle();
        }
        // The row is looked up after the tap because expanding a group lays the list out again.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    static void click(ReminderSet a, int group, int id) {
        row(a, group).findViewById(id).performClick();
        idle();
    }

    /** Opens the time dialog with the row's time button and sets 21:05 there. */
    static void pickTime(ReminderSet a, int group, int timeButton) {
        click(a, group, timeButton);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:05 is what the reminder later reads as 09:05 PM.
        d.updateTime(21, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the date-time dialog with the row's date button, picks the time and presses OK. */
    static void pickDateTime(ReminderSet a, int group, int dateButton, long millis) {
        click(a, group, dateButton);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // The millis are split into calendar fields in the default time zone, the fields the
        // dialog's pickers hold.
        find(d.getWindow().getDecorView(), DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        TimePicker t = find(d.getWindow().getDecorView(), TimePicker.class);
        // setHour takes a 24-hour value, so HOUR_OF_DAY is used instead of HOUR.
        t.setHour(c.get(Calendar.HOUR_OF_DAY));
        t.setMinute(c.get(Calendar.MINUTE));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Searches the view tree depth first, checking a view before its children, and returns the
     * first view of the given type or null when none matches.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pillTimeIsSetSavedAndCleared() {
        ReminderSet a = open();
        // Choosing Noon before saving sends the time to the noon pill entry, while the morning
        // entry keeps reading SET DATE.
        click(a, 0, R.id.noon);
        pickTime(a, 0, R.id.time);
        click(a, 0, R.id.save);
        assertEquals(Collections.singletonList("09:05 PM"), times("Noon pill reminder"));
        assertEquals(Collections.singletonList("SET DATE"), times("Morning pill reminder"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reminder Set for 09:05 PM"));
        click(a, 0, R.id.clear);
        assertEquals(Collections.singletonList("SET DATE"), times("Noon pill reminder"));
    }

    @Test
    public void saveWithoutTimeAsksForIt() {
        ReminderSet a = open();
        click(a, 0, R.id.save);
        // Saving with no time picked only raises this alert, and nothing is stored.
        assertEquals("Please Enter Valid TIME", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(Collections.singletonList("SET DATE"), times("Morning pill reminder"));
    }

    @Test
    public void customReminderTimeIsSetAndSaved() {
        ReminderSet a = open();
        // remainder3 selects the third custom reminder, so only Custom reminder3 receives the
        // time.
        click(a, 4, R.id.remainder3);
        pickTime(a, 4, R.id.dateandtime);
        click(a, 4, R.id.customsave);
        assertEquals(Collections.singletonList("09:05 PM"), times("Custom reminder3"));
        assertEquals(Collections.singletonList("SET DATE"), times("Custom reminder1"));
    }

    @Test
    public void doctorVisitIsPickedSavedListedAndOpensItsList() {
        ReminderSet a = open();
        // 24 * 60 minutes is one day, so the picked time lies in the future and is accepted.
        long when = minute(24 * 60);
        pickDateTime(a, 1, R.id.doctordateandtime, when);
        // The dialog's OK alone writes the doctor key. Save then adds the reminder, and the date
        // button shows the picked date.
        assertEquals(dated(when), prefs.getString("defaultdoctorvisitreminder", null));
        click(a, 1, R.id.btndoctorsave);
        assertEquals(Collections.singletonList(dated(when)), times("Doctor visit reminder"));
        assertEquals(dated(when), ((TextView) row(a, 1).findViewById(R.id.doctordateandtime)).getText().toString());
        click(a, 1, R.id.list);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(RemainderList.class.getName(), list.getComponent().getClassName());
        // The list button starts RemainderList with flag 1 and the reminder name, the same extras
        // the list test sets by hand.
        assertEquals(1, list.getIntExtra("flag", 0));
        assertEquals("Doctor visit reminder", list.getStringExtra("reminderName"));
    }

    /** saveDateTime: a past time is refused with a dialog and stores nothing; a future one goes to its row's key. */
    @Test
    public void pastDateIsRefusedAndFutureLandsInItsRow() {
        ReminderSet a = open();
        // A day back is in the past, so the pick is refused and the scan key stays absent.
        pickDateTime(a, 2, R.id.scandateandtime, minute(-24 * 60));
        assertEquals("Please Enter Valid Date & Time", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(prefs.contains("defaultscanreminder"));
        // The refusal alert is closed with its negative button before the second pick.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        long when = minute(3 * 24 * 60);
        pickDateTime(a, 2, R.id.scandateandtime, when);
        assertEquals(dated(when), prefs.getString("defaultscanreminder", null));
        // A future scan time is stored only under the scan key, not under the doctor or blood
        // keys.
        assertFalse(prefs.contains("defaultdoctorvisitreminder") || prefs.contains("defaultblooddiagnosisreminder"));
    }

    /** updateDateDisplay: with only passed dates stored, the date button asks for a date. */
    @Test
    public void onlyPassedDatesShowThePrompt() {
        // The only stored doctor date lies an hour in the past.
        insert(1, "Doctor visit reminder", dated(minute(-60)));
        View doctor = row(open(), 1);
        assertEquals("Select Date To Set Reminder", ((TextView) doctor.findViewById(R.id.doctordateandtime)).getText().toString());
        // The list button stays visible while the date button shows the prompt.
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void reminderListShowsOneKindAndDeletes() {
        String first = dated(minute(60)), second = dated(minute(120));
        insert(1, "Doctor visit reminder", first);
        insert(1, "Doctor visit reminder", second);
        insert(2, "Scan reminder", first);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemainderList.class)
                .putExtra("flag", 1).putExtra("reminderName", "Doctor visit reminder");
        RemainderList l = Robolectric.buildActivity(RemainderList.class, intent).setup().get();
        ListView list = l.findViewById(R.id.remainderlist);
        idle();
        // Only the two doctor entries are listed; the scan entry with the same time is left out.
        assertEquals(2, list.getChildCount());
        assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.txt)).getText().toString());
        // Tapping a row's img deletes that entry from storage as well as from the list, and the
        // scan entry is left untouched.
        list.getChildAt(0).findViewById(R.id.img).performClick();
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals(Collections.singletonList(second), times("Doctor visit reminder"));
        assertEquals(1, times("Scan reminder").size());
    }
}
