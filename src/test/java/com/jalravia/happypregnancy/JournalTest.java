/*
 * Exercises the Journal page, pager page 5, through the static JournalFragment.expandableList and
 * its JournalAdapter, reading back what the save button writes to the journal table. Each group's
 * child row holds mood and notes fields plus save and ok buttons, and a saved week reopens
 * read-only. An "ads" group at position 21 pushes week 21 to group 22, so later groups are offset
 * by one.
 */
package com.jalravia.happypregnancy;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J10: the Journal page (JournalFragment, JournalAdapter, JournalSaveListener). */
@RunWith(RobolectricTestRunner.class)
public class JournalTest {

    /**
     * Returns one week's mood and notes joined by a slash, so a row holding two empty strings
     * reads "/". The week must already have a row, because the cursor is read right after
     * moveToFirst.
     */
    private static String entry(int journal) {
        try (Cursor c = PageTestSupport.db().rawQuery("SELECT mood, notes FROM journal WHERE journal = " + journal, null)) {
            c.moveToFirst();
            return c.getString(0) + "/" + c.getString(1);
        }
    }

    private static View fill(View row, String mood, String notes) {
        ((EditText) row.findViewById(R.id.edtj1)).setText(mood);
        ((EditText) row.findViewById(R.id.edtj2)).setText(notes);
        // Returns the row's jbtnexit button, which the tests click to save the typed entry.
        return row.findViewById(R.id.jbtnexit);
    }

    private static View clickGroup(ExpandableListView list) {
        // While the list is at the top, child 0 is the first group's header (Week 0). After
        // idling, child 1 is that group's row when the tap has just opened it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(1);
    }

    @Test
    public void weekEntryIsSavedAndShownReadOnly() {
        PageTestSupport.mainOnPage(5);
        ExpandableListView list = JournalFragment.expandableList;
        assertEquals("Week 0", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        View row = clickGroup(list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.jbtnexit).getVisibility());
        fill(row, "Happy", "Felt a kick").performClick();
        assertEquals("Happy/Felt a kick", entry(0));

        clickGroup(list); // close
        row = clickGroup(list); // open again
        EditText mood = row.findViewById(R.id.edtj1);
        assertEquals("Happy", mood.getText().toString());
        assertEquals("Felt a kick", ((EditText) row.findViewById(R.id.edtj2)).getText().toString());
        // After a reopen, the stored text sits in disabled fields and the ok button replaces the
        // save button.
        assertFalse(mood.isEnabled());
        assertEquals(View.VISIBLE, row.findViewById(R.id.jbtnok).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.jbtnexit).getVisibility());
    }

    @Test
    public void saveInTheGroupAfterTheAdRowUpdatesItsWeek() {
        PageTestSupport.mainOnPage(5);
        ExpandableListView list = JournalFragment.expandableList;
        JournalAdapter adapter = (JournalAdapter) list.getExpandableListAdapter();
        assertEquals("ads", adapter.getGroup(21));
        assertEquals("21", adapter.getGroup(22));
        // getChildView is called directly with a null convertView, so group 22's row is built
        // without scrolling the list there.
        fill(adapter.getChildView(22, 0, true, null, list), "Calm", "it's fine").performClick();
        assertEquals("Calm/it's fine", entry(21));
        // Weeks 20 and 22 still read "/", so the ad offset sent the save to week 21 only. The
        // apostrophe in the notes checks that text with a quote is stored intact.
        assertEquals("/", entry(20));
        assertEquals("/", entry(22));
    }

    /** An ad row loads an ad only while the config's ad status is "1". */
    @Test
    public void adRowLoadsAnAdOnlyWhenAdsAreOn() {
        PageTestSupport.mainOnPage(5);
        ExpandableListView list = JournalFragment.expandableList;
        JournalAdapter adapter = (JournalAdapter) list.getExpandableListAdapter();
        // mainOnPage cleared adPageLists, so this list becomes entry 0, with the ad status in its
        // first slot.
        AdConfig.adPageLists.add(new ArrayList<>(Arrays.asList("0", "unit")));
        assertEquals(0, ((ViewGroup) adapter.getGroupView(21, false, null, list).findViewById(R.id.adview)).getChildCount());
        AdConfig.adPageLists.get(0).set(0, "1");
        // Each getGroupView call with a null convertView builds a new view, so the second call
        // sees the status just switched to "1".
        assertEquals(1, ((ViewGroup) adapter.getGroupView(21, false, null, list).findViewById(R.id.adview)).getChildCount());
    }
}
