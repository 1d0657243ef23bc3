/*
 * Tests the weight info page, page 3 of MainActivity, and the weight tracker that it and the
 * drawer open. Stored height and weight give the page's figures. In the tracker, a week group is
 * expanded, a value typed and saved, and the weight table and group row are checked. The chart tab
 * is then drawn onto a bitmap canvas whose legacy shadow records each path with its paint, and
 * stroke paths are sorted by colour to compare the bound lines with the entered line. A last test
 * saves from a group listed after the ad row and checks the week id written.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPath;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7 weight info page (WeightHelpFragment) and J8 weight tracker (WeightAndChartTabActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the chart check reads the drawn paths
public class WeightTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the weight column as text for one weightid; if that row is missing, getString on the
     * empty cursor throws.
     */
    private static String weightOf(int weightId) {
        try (Cursor c = PageTestSupport.db().rawQuery("SELECT weight FROM weight WHERE weightid = " + weightId, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** WeightAndChartTabActivity opened from the drawer's Weight Chart row, as the user does. */
    private static WeightAndChartTabActivity tracker() {
        // Drawer row 7 is clicked with no view; the started intent then builds the tracker, and
        // idling lets its pages fill their lists.
        MainActivity main = PageTestSupport.mainOnPage(0).get();
        ListView drawer = main.findViewById(R.id.drawerlist);
        drawer.performItemClick(null, 7, 7);
        Intent intent = shadowOf(main).getNextStartedActivity();
        WeightAndChartTabActivity tabs = Robolectric.buildActivity(WeightAndChartTabActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return tabs;
    }

    @Test
    public void weightPageShowsFiguresAndOpensTracker() {
        MainActivity main = PageTestSupport.mainOnPage(3).get();
        View page = main.getWindow().getDecorView();
        assertEquals("Entered Height: 165\u00a0cm", text(page, R.id.weektitleheight));
        assertEquals("Entered\u00a0Weight: 60\u00a0kg", text(page, R.id.weektitleweight));
        assertEquals("22.0", text(page, R.id.txt_bmi));
        assertEquals("Normal", text(page, R.id.txt_bmibottom));
        assertEquals("Weight Gain for Week 20", text(page, R.id.txt_weightgaintop));
        assertEquals("3.4 - 5.6 kg", text(page, R.id.txt_weightgain));
        assertEquals("71.5 - 76 kg", text(page, R.id.txt_approx));
        main.findViewById(R.id.btn_wtchart).performClick();
        assertEquals(WeightAndChartTabActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trackerSavesAWeightAndChartsIt() {
        WeightAndChartTabActivity tabs = tracker();
        ExpandableListView list = WeightFragment.listView;
        // Groups go up in steps of two weeks, so list index 1 is Week 2. Its weight reads 0.0
        // until saved, and its range comes from AppState's min and max arrays at the same index.
        View week2 = list.getChildAt(1);
        assertEquals("Week 2", text(week2, R.id.groupweek));
        assertEquals("0.0", text(week2, R.id.groupweight));
        assertEquals("    ( " + AppState.minWeights[1] + "-" + AppState.maxWeights[1] + ")  in Kg", text(week2, R.id.groupmaxmin));

        // Clicking group 0 expands Week 0, so its editor row becomes list child 1 with the save
        // button shown.
        list.performItemClick(list.getChildAt(0), 0, 0); // open Week 0
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.jbtnexit).getVisibility());
        ((EditText) row.findViewById(R.id.edtj1)).setText("61.5");
        row.findViewById(R.id.jbtnexit).performClick();
        ShadowLooper.idleMainLooper();
        // Saving writes weightid 0 in the table and updates the Week 0 group text.
        assertEquals("61.5", weightOf(0));
        assertEquals("61.5", text(WeightFragment.listView.getChildAt(0), R.id.groupweight));

        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        View chart = ((ViewGroup) tabs.findViewById(R.id.chart)).getChildAt(0);
        // Robolectric does no real layout here, so the chart is laid out at 480 by 480 before
        // drawing, and the canvas shadow keeps each drawn path with its paint.
        chart.layout(0, 0, 480, 480);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        List<List<ShadowPath.Point>> bounds = new ArrayList<>(), entered = new ArrayList<>();
        for (int i = 0; i < drawn.getPathPaintHistoryCount(); i++) {
            Paint paint = drawn.getDrawnPathPaint(i);
            List<ShadowPath.Point> points = ((ShadowLegacyPath) Shadow.extract(drawn.getDrawnPath(i))).getPoints();
            // Only stroked paths with 20 points count, one point for each group week from 0 to 38.
            // Paths in #00619C are the bounds and the one in #FF6000 is the entered line.
            if (paint.getStyle() != Paint.Style.STROKE || points.size() != 20) continue;
            if (paint.getColor() == Color.parseColor("#00619C")) bounds.add(points);
            if (paint.getColor() == Color.parseColor("#FF6000")) entered.add(points);
        }
        assertEquals(2, bounds.size()); // maximum and minimum
        assertEquals(1, entered.size());
        // weeks 0 to 38: max ends above min; the entered 61.5 kg at week 0 sits above both (60 kg)
        assertTrue(bounds.get(0).get(19).getY() < bounds.get(1).get(19).getY());
        assertTrue(entered.get(0).get(0).getY() < bounds.get(0).get(0).getY());
    }

    @Test
    public void saveInTheGroupAfterTheAdRowUpdatesItsWeek() {
        WeightAndChartTabActivity tabs = tracker();
        ExpandableListView list = WeightFragment.listView;
        WeightExpandableAdapter adapter = (WeightExpandableAdapter) list.getExpandableListAdapter();
        // Group 12 is Week 22, not the Week 24 that two-week steps would give, because the ad row
        // comes first. getChildView builds its editor row outside the list.
        assertEquals("Week 22", ((java.util.Map<?, ?>) adapter.getGroup(12)).get("NAME"));
        View row = adapter.getChildView(12, 0, true, null, list);
        ((EditText) row.findViewById(R.id.edtj1)).setText("70.2");
        row.findViewById(R.id.jbtnexit).performClick();
        // The save must land on weightid 22, leaving the neighbouring weeks 20 and 24 at 0.0.
        assertEquals("70.2", weightOf(22));
        assertEquals("0.0", weightOf(20));
        assertEquals("0.0", weightOf(24));
    }
}
