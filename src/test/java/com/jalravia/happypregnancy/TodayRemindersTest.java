/*
 * Tests the Today page, page 2 of MainActivity, against rows of the remindersetdtls table. With no
 * time set it shows the empty message; with times set it lists each as name, two spaces and time.
 * In the cases tested, a daily time is listed, and of dated times just the one later today.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J6: the Today page (TodayReminderFragment) and which reminders it lists. */
@RunWith(RobolectricTestRunner.class)
public class TodayRemindersTest {
    @Rule
    public final PageTestSupport.HalfPastTen clock = new PageTestSupport.HalfPastTen();

    /**
     * Idles the main looper first so posted adapter updates are drawn. getChildCount counts only
     * laid-out item views, and a list that is not visible gives an empty result.
     */
    private static List<String> listed(MainActivity main) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.tdyremlistview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txt)).getText().toString());
        }
        return texts;
    }

    @Test
    public void todayPageListsSetTimesAndOpensReminderSet() {
        ActivityController<MainActivity> controller = PageTestSupport.mainOnPage(2);
        MainActivity main = controller.get();
        TextView empty = main.findViewById(R.id.noremainder);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No remainders are set today", empty.getText().toString());

        main.findViewById(R.id.setremimder).performClick();
        assertEquals(ReminderSet.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Writes what ReminderSet would save. The UPDATE changes a row only if "Custom reminder2"
        // already exists, and pause then resume makes the page read the table again.
        PageTestSupport.db().execSQL("UPDATE remindersetdtls SET morning = '08:00 AM' WHERE remindername = 'Custom reminder2'");
        controller.pause().resume(); // back from ReminderSet
        assertEquals(List.of("Custom reminder2  08:00 AM"), listed(main));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void onlyDatedRemindersLaterTodayAreListed() {
        SimpleDateFormat day = new SimpleDateFormat("dd-MMMM-yyyy");
        Calendar now = Calendar.getInstance();
        String today = day.format(now.getTime());
        now.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = day.format(now.getTime());
        // The date part uses the dd-MMMM-yyyy pattern the reminder texts hold. Of today 11:00 PM,
        // today 01:00 AM and tomorrow 11:00 PM, just the first is listed; one of the others is
        // earlier today and the other on another day.
        PageTestSupport.db().execSQL("INSERT INTO remindersetdtls VALUES (1, 'Doctor visit reminder', ?), "
                + "(2, 'Scan reminder', ?), (3, 'Blood diagnosis reminder', ?)",
                new Object[]{today + " 11:00 PM", today + " 01:00 AM", tomorrow + " 11:00 PM"});
        assertEquals(List.of("Doctor visit reminder  " + today + " 11:00 PM"), listed(PageTestSupport.mainOnPage(2).get()));
    }
}
