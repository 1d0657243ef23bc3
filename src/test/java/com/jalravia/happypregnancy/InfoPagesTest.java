/*
 * Drives the drawer-menu info pages and the health problems list. fromMenu taps a drawer row in
 * MainActivity and builds an OvulationPlanner from the intent that tap started. turnTo then moves
 * the planner's pager and reads back the visible page's text, the page count and both title views.
 * The health test expands groups of CommonHealthProblem's expandable list by clicking their header
 * views, then checks which groups stay open and how a description is rendered.
 */
package com.jalravia.happypregnancy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J15 the info pages from the menu (OvulationPlanner) and J16 the health problems list. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * Resources of the test application, used to read the strings and arrays the screens are
     * expected to show.
     */
    final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Runs main-looper tasks due within the next 100 ms, so posted layout and adapter work
     * finishes before views are read.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps a row of MainActivity's drawer menu and opens the OvulationPlanner it starts. */
    static OvulationPlanner fromMenu(MainActivity main, int row) {
        ListView menu = main.findViewById(R.id.drawerlist);
        // The row view is built from the adapter rather than taken from the list, so the tap does
        // not depend on the drawer having laid out its children.
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup() takes the planner through create, start and resume with the exact intent the
        // menu tap started.
        OvulationPlanner planner = Robolectric.buildActivity(OvulationPlanner.class, started).setup().get();
        idle();
        return planner;
    }

    /** Turns the pager to a page; returns its text, the page count and the two titles. */
    static String[] turnTo(OvulationPlanner p, int page) {
        ViewPager pager = p.findViewById(R.id.viewpager);
        // Passing false turns the page without a smooth scroll, so the pager's scroll position
        // lands on the target page at once.
        pager.setCurrentItem(page, false);
        idle();
        String text = null;
        // The pager keeps neighbouring pages as children too. Only the child whose left edge
        // equals the current scrollX is the page on screen, and text stays null if no child
        // matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) text = ((TextView) child.findViewById(R.id.main1textov)).getText().toString();
        }
        // Result order: 0 is the page text, 1 the adapter's page count, 2 the txtmaintitle text
        // and 3 the titletextov text.
        return new String[]{text, String.valueOf(pager.getAdapter().getCount()),
                ((TextView) p.findViewById(R.id.txtmaintitle)).getText().toString(), ((TextView) p.findViewById(R.id.titletextov)).getText().toString()};
    }

    @Test
    public void menuOpensPlannerWeekInfoTipsAndFactsWithPageTitles() {
        // Month 0 is the first month because Calendar months count from zero. Cycle 30 and luteal
        // 12 are the values the planner text must echo back.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("PregTrackLMPYear", 2025).putInt("PregTrackLMPMonth", 0).putInt("PregTrackLMPDay", 10)
                .putInt("PregTrackLMPCycle", 30).putInt("PregTrackOvulation", 12).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Drawer rows 2 to 5 open the planner, week info, daily tips and facts modes of the same
        // activity, and each is checked on one page.
        String[] planner = turnTo(fromMenu(main, 2), 0);
        assertTrue(planner[0], planner[0].contains("Cycle 30 days, luteal phase 12 days") && planner[0].contains("Ovulation day: "));
        assertArrayEquals(new String[]{"1", "Ovulation Planner", ""}, new String[]{planner[1], planner[2], planner[3]});

        String[] week = turnTo(fromMenu(main, 3), 20);
        assertTrue(week[0].contains(res.getString(R.string.PWeek20)));
        // Page 20 of 45 shows week 20's text while its title reads 21, one above the zero-based
        // index. Tips and facts below follow the same rule on their last pages, 43 of 44 and 57 of
        // 58.
        assertArrayEquals(new String[]{"45", "Week Info", "21"}, new String[]{week[1], week[2], week[3]});

        String[] tips = turnTo(fromMenu(main, 4), 43);
        String lastTip = res.getString(res.getIdentifier("DailyTips44_7", "string", main.getPackageName()));
        assertTrue(tips[0].contains("Day7:") && tips[0].contains(lastTip));
        assertArrayEquals(new String[]{"44", "Daily Tips", "44"}, new String[]{tips[1], tips[2], tips[3]});

        String[] facts = turnTo(fromMenu(main, 5), 57);
        assertTrue(facts[0].contains(res.getStringArray(R.array.Facts)[57]));
        assertArrayEquals(new String[]{"58", "Facts", "58"}, new String[]{facts[1], facts[2], facts[3]});
    }

    /** Tapping a second problem closes the first; a %s in a description is shown as a line break. */
    @Test
    public void healthProblemsOpenOneAtATimeWithLineBreaks() {
        CommonHealthProblem screen = Robolectric.buildActivity(CommonHealthProblem.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        String[] titles = res.getStringArray(R.array.title), descs = res.getStringArray(R.array.desc);
        assertEquals(titles.length, list.getExpandableListAdapter().getGroupCount());
        for (int group : new int[]{0, 2}) {
            idle();
            // The flat position counts headers and open child rows. Subtracting the first visible
            // position turns it into an index among the list's current children.
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
            View header = list.getChildAt(flat - list.getFirstVisiblePosition());
            assertEquals(titles[group], ((TextView) header.findViewById(R.id.txtgroup)).getText().toString());
            list.performItemClick(header, flat, group);
        }
        idle();
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(2));
        // Child 0 of group 2 is its description row, found the same way as the headers.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        TextView text = list.getChildAt(flat - list.getFirstVisiblePosition()).findViewById(R.id.txt);
        // Confirms the chosen description really holds a %s, so the next check proves the
        // replacement instead of passing on plain text.
        assertTrue(descs[2].contains("%s"));
        assertEquals(descs[2].replace("%s", "\n"), text.getText().toString());
    }
}
