/*
 * Launches MainActivity after writing the setup values straight into the default SharedPreferences
 * in the layout store uses. The tests check the header, tabs, drawer and banner, the Stats and
 * Baby pages, the figures MainActivity puts into AppState's bundles, and the clear-history dialog.
 * setUp stores an LMP 70 days before today with cycle 28 and luteal 14, and it enables a single
 * banner entry in AdConfig.adPageLists. Expected dates are built from lmp through plus and date,
 * and tests that need other values call store again before launch.
 */
package com.jalravia.happypregnancy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J3 main screen, J4 pregnancy dates, J5 baby this week, J19 clear history, and MainActivity's figures. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    SharedPreferences prefs;
    /**
     * The LMP set by the latest store call; every expected date is derived from it.
     */
    Calendar lmp;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A fresh list is assigned, not cleared, so each test starts with exactly one entry, whose
        // status "1" turns the banner on.
        AdConfig.adPageLists = new ArrayList<>();
        AdConfig.adPageLists.add(new ArrayList<>(Arrays.asList("1", "banner-id")));
        store(70, 28, 14, 60, true, 165, false, false);
    }

    /** The setup as SettingActivity saves it, the LMP daysAgo days before today. */
    void store(int daysAgo, int cycle, int luteal, float weight, boolean kg, float height, boolean inch, boolean twins) {
        // Counting back from the current date keeps the week figures independent of the day the
        // test runs.
        lmp = plus(Calendar.getInstance(), -daysAgo);
        // Each unit is stored as a pair of opposite flags, kg/lbs and inch/cm, both taken from one
        // boolean so they always disagree.
        prefs.edit().putInt("PregTrackLMPYear", lmp.get(Calendar.YEAR)).putInt("PregTrackLMPMonth", lmp.get(Calendar.MONTH))
                .putInt("PregTrackLMPDay", lmp.get(Calendar.DAY_OF_MONTH)).putInt("PregTrackLMPCycle", cycle)
                .putInt("PregTrackOvulation", luteal).putFloat("PregTrackKg", weight).putBoolean("PregTrackwtKg", kg)
                .putBoolean("PregTrackwtlbs", !kg).putFloat("PregTrackht", height).putBoolean("PregTrackhtInch", inch)
                .putBoolean("PregTrackhtcm", !inch).putBoolean("PregTracktwins", twins).putInt("PregTrackSettingCycle", 1).commit();
    }

    static Calendar plus(Calendar from, int days) {
        // Works on a clone so that deriving a date never moves lmp itself.
        Calendar c = (Calendar) from.clone();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    static String date(Calendar c) {
        // Locale.US fixes the month abbreviation, so the expected text does not vary with the
        // default locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(c.getTime());
    }

    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks the activity posted during setup before any view is read.
        ShadowLooper.idleMainLooper();
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static void menu(MainActivity main, int row) {
        ListView drawer = main.findViewById(R.id.drawerlist);
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainScreenShowsHeaderTabsDrawerAndBanner() {
        MainActivity main = launch();
        FrameLayout header = main.findViewById(R.id.circleheader);
        assertTrue(header.getChildAt(0) instanceof PregnantForCurvedText);
        // 70 days is 10 weeks 0 days, split between the orange and the teal curved texts.
        assertEquals("10 weeks", ((CurvedOrangeText) header.getChildAt(1)).text);
        assertEquals("0 days", ((CurvedTealText) header.getChildAt(2)).text);

        TabLayout tabs = main.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Stats", "Baby", "Today", "Weight", "Timers", "Journal", "Forum"), titles);
        // Selecting the seventh tab must move the pager to page 6.
        tabs.getTabAt(6).select();
        ShadowLooper.idleMainLooper();
        assertEquals(6, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        ListView drawerList = main.findViewById(R.id.drawerlist);
        assertEquals(11, drawerList.getAdapter().getCount());
        main.findViewById(R.id.menubutton).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides open over frames. Each round idles 20 ms and calls computeScroll, for
        // up to 100 rounds, so a drawer that never opens ends at the assert instead of looping
        // forever.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(drawerList); i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll(); // the slide advances on each drawn frame
        }
        assertTrue(drawer.isDrawerOpen(drawerList));

        // With status "1" from setUp, the banner container holds an AdView.
        assertTrue(((ViewGroup) main.findViewById(R.id.adview)).getChildAt(0) instanceof AdView);
    }

    /** LMP 70 days ago, cycle 28, luteal 14: 10 weeks 0 days, due date LMP + 280. */
    @Test
    public void statsPageShowsThePregnancyDates() {
        MainActivity main = launch();
        // Worked from 70 days: due date is LMP + 280 and conception LMP + 14. Fetal age is 70 - 14
        // = 56 days, or 8 weeks, and 280 - 70 = 210 days remain. The trimester ends fall on LMP +
        // 97 and LMP + 195.
        assertEquals(date(plus(lmp, 280)), text(main, R.id.date));
        assertEquals(date(plus(lmp, 14)), text(main, R.id.conceptiondate));
        assertEquals("10 weeks 0 days", text(main, R.id.pregnantdate));
        assertEquals("8 weeks 0 days", text(main, R.id.fetalagedate));
        assertEquals("210 days", text(main, R.id.remainingdate));
        assertEquals("First", text(main, R.id.timestardate));
        assertEquals(date(plus(lmp, 97)), text(main, R.id.frsttimestardate));
        assertEquals(date(plus(lmp, 195)), text(main, R.id.scndtimestardate));
    }

    @Test
    public void babyPageShowsThisWeeksImageAndText() {
        MainActivity main = launch();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        ImageView image = main.findViewById(R.id.babyimg);
        // Week 10 selects drawable week10, and the text is compared with PWeek10 after
        // Html.fromHtml strips its markup.
        assertEquals(R.drawable.week10, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(Html.fromHtml(main.getString(R.string.PWeek10)).toString(), text(main, R.id.weekdatatxt));
    }

    /** Due date = LMP + 280 + (cycle - 28) + (14 - luteal); BMI class and gain in the stored units. */
    @Test
    public void figuresFollowCycleLutealWeightAndHeight() {
        store(200, 32, 12, 132, false, 60, true, false);
        launch();
        // The locals hold the Bundle objects present after the first launch. The second block
        // reads these same objects again, so it expects the next launch to refill them in place.
        Bundle dates = AppState.dateBundle, weight = AppState.dataBundle;
        // Cycle 32 and luteal 12 shift both dates by (32 - 28) + (14 - 12) = 6 days, giving a due
        // date of LMP + 286 and conception at LMP + 14 + 6 = 20.
        assertEquals(date(plus(lmp, 286)), dates.getString("DueDate"));
        assertEquals(date(plus(lmp, 20)), dates.getString("Conception"));
        // 200 days is 28 weeks 4 days, and 286 - 200 = 86 days remain, in the third trimester.
        assertEquals("28 weeks 4 days", dates.getString("PregnancyWeek"));
        assertEquals("86", dates.getString("strTotalDaysRem"));
        assertEquals("Third", dates.getString("MyTrimester"));
        // 132 lbs at 60 inches gives 703 × 132 / 3600 ≈ 25.78 by the imperial BMI formula, shown
        // as 25.8 and classed overweight. Gain and delivery weight are in lbs because kg is off.
        assertEquals("25.8", weight.getString("BMI"));
        assertEquals("Overweight", weight.getString("BMIStatus"));
        assertEquals("9 - 16.1 lbs", weight.getString("WeightGain"));
        assertEquals("147.4 - 157.4 lbs", weight.getString("DeliveryWeight"));

        // In the second case, 98 days is 14 weeks 0 days, the second trimester. 50 kg at 1.65 m
        // gives 50 / 2.7225 ≈ 18.37, shown as 18.4 and underweight, with the twins flag on and
        // results in kg.
        store(98, 28, 14, 50, true, 165, false, true);
        launch();
        assertEquals("14 weeks 0 days", dates.getString("PregnancyWeek"));
        assertEquals("Second", dates.getString("MyTrimester"));
        assertEquals("18.4", weight.getString("BMI"));
        assertEquals("Underweight", weight.getString("BMIStatus"));
        assertEquals("1.1 - 2.9 kg", weight.getString("WeightGain"));
        assertEquals("67 - 75 kg", weight.getString("DeliveryWeight"));
    }

    @Test
    public void clearHistoryAsksThenWipesTheTimerData() throws Exception {
        MainActivity main = launch();
        // Two timer files each get one saved row and a Pregpdata preference is set, so clearing
        // has something to remove from both stores.
        for (String file : new String[]{"myNewCTData1", "myNewBKData"}) {
            try (FileOutputStream out = main.openFileOutput(file, 0)) {
                out.write("10:00:00|".getBytes());
            }
        }
        prefs.edit().putString("Pregpdata", "row").commit();

        // Drawer row 8 opens the clear-history confirmation.
        menu(main, 8);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog and leaves the files in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(main.getFileStreamPath("myNewCTData1").exists());

        menu(main, 8);
        // The positive button deletes both files and the preference, then shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.getFileStreamPath("myNewCTData1").exists());
        assertFalse(main.getFileStreamPath("myNewBKData").exists());
        assertFalse(prefs.contains("Pregpdata"));
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast());
    }
}
