/*
 * Builds the main screen when it is created. It reads the default preferences, derives the
 * pregnancy dates and the expected weight tables, draws the header circle, fills a tab pager and
 * the drawer menu, and loads a banner when the first ad config row allows it. computeDates must
 * run before computeWeights, because the latter reads weeks for its current-week figures. Both
 * fill the shared AppState bundles before those bundles are handed to the pages as arguments.
 * Drawer rows are served by position in handleMenuAction, and the inner listeners clear the timer
 * history and open the drawer.
 */
package com.jalravia.happypregnancy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Main screen: the header circle with the weeks and days pregnant, tabs over the pages, the drawer
 * menu and a banner slot. The figures come from the setup preferences and are shared through
 * AppState.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Loaded in onCreate before either compute method reads it; the Settings action and
     * ClearHistoryListener also edit it.
     */
    SharedPreferences prefs;
    DrawerLayout drawerLayout;
    ListView drawerList;
    ViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout adContainer;
    AdView adView;
    /**
     * Ad config rows from AdConfig, of which only row 0 is used: its item 0 is the on switch ("1")
     * and its item 1 is the banner's ad unit id.
     */
    ArrayList<List<String>> adRows;
    List<String> adRow;
    /**
     * Both are cleared and then set from year, month and day only, so they sit at midnight and
     * whole-day differences come out exact.
     */
    Calendar lmpDate, today;
    /**
     * cycle and luteal come from preferences, defaulting to 28 and 14; weeks and days are the
     * completed weeks since LMP and the days left over, as shown in the header.
     */
    int cycle, luteal, weeks, days;
    /**
     * The US locale keeps month abbreviations in English whatever the device language is.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    /**
     * Allows at most one optional decimal with a point separator, so 12.5 prints as 12.5 and 12.0
     * prints as 12.
     */
    static final DecimalFormat numberFormat = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));

    /**
     * Adds a banner with row 0's ad unit id and requests an ad; a failure while building is
     * swallowed and leaves the container as it was. The listener is attached in a separate try, so
     * if no adView was created this step only prints a stack trace.
     */
    private void loadAdView() {
        try {
            adRows = AdConfig.adPageLists;
            adRow = adRows.get(0);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adRow.get(1));
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
        try {
            adView.setAdListener(new MainBannerAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before computeDates and computeWeights, which both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The order matters: computeWeights caps and reports the current week using weeks, which
        // computeDates sets.
        computeDates();
        computeWeights();

        // The curved texts centre themselves on the circle_width x circle_height box they fill.
        FrameLayout header = (FrameLayout) findViewById(R.id.circleheader);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#FFF4E8"));
        circle.setStroke(4, Color.parseColor("#0bb2b4"));
        // The oval with a thin border forms the header circle behind the curved texts.
        header.setBackgroundDrawable(circle);
        header.addView(new PregnantForCurvedText(this));
        header.addView(new CurvedOrangeText(this, weeks + " weeks"));
        // Both texts follow the same arc; the days view sits lower so its line falls below the weeks.
        FrameLayout.LayoutParams daysParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Ten density-independent pixels converted to real pixels for this screen.
        daysParams.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
        header.addView(new CurvedTealText(this, days + " days"), daysParams);

        // Pages are added in tab order. The date pages share AppState.dateBundle and the weight
        // page gets AppState.dataBundle, so they see the values computed above.
        WeightAndChartTabActivity.TabPagerAdapter pagerAdapter = new WeightAndChartTabActivity.TabPagerAdapter(getSupportFragmentManager());
        addPage(pagerAdapter, new PregnancyDatesFragment(), "Stats", AppState.dateBundle);
        addPage(pagerAdapter, new BabyWeekFragment(), "Baby", AppState.dateBundle);
        addPage(pagerAdapter, new TodayReminderFragment(), "Today", new Bundle());
        addPage(pagerAdapter, new WeightHelpFragment(), "Weight", AppState.dataBundle);
        addPage(pagerAdapter, new ContractionTimerFragment(), "Timers", new Bundle());
        addPage(pagerAdapter, new JournalFragment(), "Journal", new Bundle());
        addPage(pagerAdapter, new ForumFragment(), "Forum", new Bundle());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(this));
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Creates one tab for each adapter page and takes its title from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        // The row order is the order handleMenuAction serves.
        ArrayList<ReminderEntry> rows = new ArrayList<>();
        rows.add(new ReminderEntry("Settings", R.drawable.drawer_settings));
        rows.add(new ReminderEntry("Reminders", R.drawable.drawer_reminders));
        rows.add(new ReminderEntry("Ovulation Planner", R.drawable.drawer_planner));
        rows.add(new ReminderEntry("Week Info", R.drawable.drawer_weekinfo));
        rows.add(new ReminderEntry("Daily Tips", R.drawable.drawer_tips));
        rows.add(new ReminderEntry("Facts", R.drawable.drawer_facts));
        rows.add(new ReminderEntry("Problems", R.drawable.drawer_problems));
        rows.add(new ReminderEntry("Weight Chart", R.drawable.drawer_chart));
        rows.add(new ReminderEntry("Clear History", R.drawable.drawer_clear));
        rows.add(new ReminderEntry("Help", R.drawable.drawer_help));
        rows.add(new ReminderEntry("About Us", R.drawable.drawer_about));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawerlist);
        drawerList.setAdapter(new DrawerListAdapter(this, rows));
        drawerList.setOnItemClickListener(new MainItemClickListener(this));
        findViewById(R.id.menubutton).setOnClickListener(new OpenDrawerListener());

        // Looked up before the ad check because loadAdView adds the banner to this container.
        adContainer = (LinearLayout) findViewById(R.id.adview);
        try {
            // A banner is shown only when row 0's switch is "1", in any case; a missing list or
            // row is caught and printed, and no ad appears.
            if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                loadAdView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the arguments before the page is registered, so the fragment already carries them when
     * the pager creates its view.
     */
    private static void addPage(WeightAndChartTabActivity.TabPagerAdapter adapter, Fragment fragment, String title, Bundle arguments) {
        fragment.setArguments(arguments);
        adapter.addFragment(fragment, title);
    }

    /**
     * Serves the drawer rows in their order: 0 Settings ... 10 About Us.
     */
    public void handleMenuAction(int position) {
        // The drawer closes first for every position, including the dialog row and unknown
        // positions.
        drawerLayout.closeDrawer(drawerList);
        Intent intent;
        switch (position) {
            case 0:
                // SettingActivity then shows the stored values with its back control.
                prefs.edit().putInt("PregTrackSettingCycle", 0).putInt("PregTrackdialogCycle", 1).commit();
                startActivity(new Intent(this, SettingActivity.class));
                // finish ends this activity so it is not left beneath SettingActivity; the return
                // skips the shared startActivity call below.
                finish();
                return;
            case 1: intent = new Intent(this, ReminderSet.class); break;
            // The four OvulationPlanner rows differ only in their help extra; only the planner row
            // also passes the HTML built by ovulationInfo.
            case 2: intent = new Intent(this, OvulationPlanner.class).putExtra("help", "4").putExtra("OvulationInfo", ovulationInfo()); break;
            case 3: intent = new Intent(this, OvulationPlanner.class).putExtra("help", "2"); break;
            case 4: intent = new Intent(this, OvulationPlanner.class).putExtra("help", "100"); break;
            case 5: intent = new Intent(this, OvulationPlanner.class).putExtra("help", "15"); break;
            case 6: intent = new Intent(this, CommonHealthProblem.class); break;
            case 7: intent = new Intent(this, WeightAndChartTabActivity.class); break;
            // This row opens a confirmation dialog instead of an activity: Yes runs
            // ClearHistoryListener and No goes to MainDialogCancelListener.
            case 8:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("Clear History");
                dialog.setIcon(R.drawable.icon);
                dialog.setMessage("Delete all saved contraction and baby kick data?");
                dialog.setPositiveButton("Yes", new ClearHistoryListener());
                dialog.setNegativeButton("No", new MainDialogCancelListener(this));
                dialog.create().show();
                return;
            case 9: intent = new Intent(this, Help.class); break;
            case 10: intent = new Intent(this, AboutUs.class); break;
            // Any unknown position only closes the drawer.
            default: return;
        }
        startActivity(intent);
    }

    /**
     * Works on a clone, so the calendar passed in, such as lmpDate, never moves; month and year
     * roll over as needed.
     */
    private static Calendar addDays(Calendar from, int count) {
        Calendar c = (Calendar) from.clone();
        c.add(Calendar.DAY_OF_MONTH, count);
        return c;
    }

    /**
     * Rounds the millisecond gap to whole days, so a day made 23 or 25 hours long by daylight
     * saving still counts as one. The result is negative when to comes before from.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    private String format(Calendar c) {
        return dateFormat.format(c.getTime());
    }

    /**
     * Due date = LMP + 280 + (cycle - 28) + (14 - luteal), the inverse of SettingActivity's
     * due-date conversion; conception is 266 days before it. The first trimester runs through
     * week 13, the second through week 27.
     */
    void computeDates() {
        Calendar now = Calendar.getInstance();
        today = Calendar.getInstance();
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        lmpDate = Calendar.getInstance();
        lmpDate.clear();
        // If the LMP keys are missing, each part defaults to today's, which gives zero pregnant
        // days.
        lmpDate.set(prefs.getInt("PregTrackLMPYear", now.get(Calendar.YEAR)), prefs.getInt("PregTrackLMPMonth", now.get(Calendar.MONTH)), prefs.getInt("PregTrackLMPDay", now.get(Calendar.DAY_OF_MONTH)));
        cycle = prefs.getInt("PregTrackLMPCycle", 28);
        luteal = prefs.getInt("PregTrackOvulation", 14);
        // With cycle 30 and luteal 12 the offset is 280 + 2 + 2 = 284 days; the defaults of 28 and
        // 14 give 280.
        Calendar dueDate = addDays(lmpDate, 280 + (cycle - 28) + (14 - luteal));
        // With the default cycle and luteal phase, conception falls 14 days after LMP.
        Calendar conception = addDays(dueDate, -266);
        // Clamped at zero, so a future LMP shows 0 weeks 0 days instead of negative counts.
        int pregnantDays = Math.max(0, daysBetween(lmpDate, today));
        int fetalDays = Math.max(0, daysBetween(conception, today));
        // For example, 45 days gives 6 weeks and 3 days.
        weeks = pregnantDays / 7;
        days = pregnantDays % 7;

        Bundle b = AppState.dateBundle;
        b.putString("DueDate", format(dueDate));
        b.putString("Conception", format(conception));
        b.putString("PregnancyWeek", weeks + " weeks " + days + " days");
        b.putString("strFetalWeek", fetalDays / 7 + " weeks " + fetalDays % 7 + " days");
        // The count of days left to the due date stops at zero once that date has passed.
        b.putString("strTotalDaysRem", String.valueOf(Math.max(0, daysBetween(today, dueDate))));
        // 97 days after LMP is the last day before 14 full weeks, which matches the weeks < 14
        // test in MyTrimester; 195 plays the same role for 28 weeks.
        b.putString("Trim1Ends", format(addDays(lmpDate, 14 * 7 - 1)));
        b.putString("Trim2Ends", format(addDays(lmpDate, 28 * 7 - 1)));
        b.putString("MyTrimester", weeks < 14 ? "First" : weeks < 28 ? "Second" : "Third");

        // BabyWeekFragment renames week20 and the ranges to its drawable names.
        int week = Math.min(Math.max(weeks, 1), 40);
        b.putString("ImageWeek", week <= 21 ? "week" + week : week <= 24 ? "22to24" : week <= 28 ? "25to28"
                : week <= 32 ? "29to32" : week <= 36 ? "33to36" : "37to40");
        // Week texts are looked up by name and capped at PWeek44; a zero id leaves WeekData empty.
        int textId = OvulationPlanner.getStringResourceId(this, "PWeek" + Math.min(weeks, 44));
        b.putString("WeekData", textId != 0 ? getString(textId) : "");
    }

    /**
     * Expected gain by a week: a small first-trimester gain through week 13, then linear to the
     * total at week 40.
     */
    private static double expectedGain(int week, double firstTrimester, double total) {
        // With firstTrimester 2 and total 16, week 13 gives 2, week 26 gives 2 + 14 × 13 / 27 ≈
        // 8.74, and week 40 gives 16.
        return week <= 13 ? firstTrimester * week / 13 : firstTrimester + (total - firstTrimester) * (week - 13) / 27;
    }

    private static double round(double value) {
        // Rounds half up to one decimal, so 12.36 becomes 12.4 and 73.75 becomes 73.8.
        return Math.round(value * 10) / 10.0;
    }

    /**
     * BMI from the stored weight and height in their units, the recommended total gain for its
     * class (wider for twins), and the max, min and average expected weight for weeks 0, 2 ... 40
     * in the stored unit.
     */
    void computeWeights() {
        // With the zero defaults the BMI is 0, which is class Underweight, and the weight tables
        // start from zero.
        float weight = prefs.getFloat("PregTrackKg", 0);
        float height = prefs.getFloat("PregTrackht", 0);
        boolean kg = prefs.getBoolean("PregTrackwtKg", false);
        boolean inch = prefs.getBoolean("PregTrackhtInch", false);
        boolean twins = prefs.getBoolean("PregTracktwins", false);
        // perKg turns kilograms into the stored unit; the kilogram gain table and first-trimester
        // gains are multiplied by it.
        double perKg = kg ? 1 : 2.20462262;
        String unit = kg ? "kg" : "lbs";
        // Converts the height to metres: inches times 2.54 gives centimetres, then dividing by 100
        // gives metres, so 65 in becomes 1.651 m. The BMI below divides the weight back into
        // kilograms.
        double heightM = (inch ? height * 2.54 : height) / 100;
        double bmi = heightM > 0 ? weight / perKg / (heightM * heightM) : 0;
        // Classes 0 to 3 index both the status names and the gain rows; a BMI of 24.9 is Normal
        // and 25 is Overweight.
        int bmiClass = bmi < 18.5 ? 0 : bmi < 25 ? 1 : bmi < 30 ? 2 : 3;
        String status = new String[]{"Underweight", "Normal", "Overweight", "Obese"}[bmiClass];
        // Each row holds the {min, max} total gain in kilograms for one BMI class; twins use the
        // first table.
        double[][] gains = twins ? new double[][]{{17, 25}, {17, 25}, {14, 23}, {11, 19}}
                : new double[][]{{12.5, 18}, {11.5, 16}, {7, 11.5}, {5, 9}};
        double minTotal = round(gains[bmiClass][0] * perKg), maxTotal = round(gains[bmiClass][1] * perKg);
        // The 21 entries cover the even weeks 0 to 40. The max curve uses a 2 kg first-trimester
        // gain and the min curve 0.5 kg, both in the stored unit. For 60 kg and Normal, entry 20
        // gives max 76, min 71.5 and average 73.8.
        for (int i = 0; i < 21; i++) {
            AppState.maxWeights[i] = round(weight + expectedGain(2 * i, 2 * perKg, maxTotal));
            AppState.minWeights[i] = round(weight + expectedGain(2 * i, 0.5 * perKg, minTotal));
            AppState.averageWeights[i] = round((AppState.maxWeights[i] + AppState.minWeights[i]) / 2);
            // The entered weights start out as a copy of the averages.
            AppState.enteredWeights[i] = AppState.averageWeights[i];
        }

        // Capped at 40, so past term both the label and WeightGain show week 40's full range.
        int week = Math.min(weeks, 40);
        String total = numberFormat.format(minTotal) + " - " + numberFormat.format(maxTotal) + " " + unit;
        Bundle b = AppState.dataBundle;
        b.putString("help", "3");
        b.putString("PregInfo", "<b>Week " + week + "</b><br/>With a pre-pregnancy BMI in the " + status.toLowerCase(Locale.US)
                + " range, a total gain of " + total + " is recommended" + (twins ? " for twins" : "")
                + ". Most of it comes after the first trimester.");
        // Read token by token (split on spaces): 0-2 the height line, 3-6 the weight line, 9-10 the
        // title. \u00a0 keeps a number and its unit in one token.
        b.putString("AboveBMI", "Height = " + numberFormat.format(height) + "\u00a0" + (inch ? "in" : "cm")
                + " Entered\u00a0 Weight = " + numberFormat.format(weight) + "\u00a0" + unit + " - Pre-pregnancy Weight Details");
        // The US locale keeps a point as the decimal separator here as well.
        b.putString("BMI", String.format(Locale.US, "%.1f", bmi));
        b.putString("BMIStatus", status);
        b.putString("WeightGainApp", "Recommended total gain " + total);
        b.putString("WeightGainWk", String.valueOf(week));
        // Shows the gain expected by now as min - max. For Normal in kilograms at week 20 this is
        // 0.5 + 11 × 7 / 27 ≈ 3.4 up to 2 + 14 × 7 / 27 ≈ 5.6.
        b.putString("WeightGain", numberFormat.format(round(expectedGain(week, 0.5 * perKg, minTotal))) + " - "
                + numberFormat.format(round(expectedGain(week, 2 * perKg, maxTotal))) + " " + unit);
        // The delivery weight is the starting weight plus each end of the recommended total gain.
        b.putString("DeliveryWeight", numberFormat.format(round(weight + minTotal)) + " - "
                + numberFormat.format(round(weight + maxTotal)) + " " + unit);
    }

    /**
     * The next three ovulation days and fertile windows (the five days before ovulation and the
     * day itself) from the stored LMP, cycle and luteal phase.
     */
    String ovulationInfo() {
        StringBuilder html = new StringBuilder("<p><b>Ovulation Planner</b><br/>Cycle " + cycle
                + " days, luteal phase " + luteal + " days</p>");
        // Moves forward one whole cycle at a time until that cycle's ovulation day, cycle minus
        // luteal days after its start, is today or later. The first cycle listed is therefore the
        // current one or the next.
        Calendar start = (Calendar) lmpDate.clone();
        while (addDays(start, cycle - luteal).before(today)) {
            start.add(Calendar.DAY_OF_MONTH, cycle);
        }
        // The loop's update moves start forward by one cycle after each entry, which gives three
        // cycles in a row.
        for (int i = 0; i < 3; i++, start.add(Calendar.DAY_OF_MONTH, cycle)) {
            Calendar ovulation = addDays(start, cycle - luteal);
            html.append("<p><b>Cycle from ").append(format(start)).append("</b><br/>Fertile window: ")
                    .append(format(addDays(ovulation, -5))).append(" to ").append(format(ovulation))
                    .append("<br/>Ovulation day: ").append(format(ovulation)).append("</p>");
        }
        return html.toString();
    }

    /**
     * Yes on the Clear History dialog: wipes the timer's files and the session it keeps in the
     * default preferences.
     */
    class ClearHistoryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialoginterface, int i) {
            // Deleting a file that does not exist only returns false, which is ignored here.
            deleteFile("myNewCTData1");
            deleteFile("myNewBKData");
            // commit writes synchronously, so the keys are gone before the toast appears.
            prefs.edit().remove("Pregpdata").remove("Pregpdatamail").remove("Pregpdatasw").commit();
            Toast.makeText(MainActivity.this, "History cleared", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the menu button by opening the same drawer list that handleMenuAction closes.
     */
    class OpenDrawerListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            drawerLayout.openDrawer(drawerList);
        }
    }
}
