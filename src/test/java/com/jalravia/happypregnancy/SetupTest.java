/*
 * Drives SettingActivity under Robolectric through first-run setup, editing from MainActivity's
 * drawer, due-date entry, unit switches and wheel ends. Each test then checks what the activity
 * wrote to the default SharedPreferences and which activity it opened next. Every launch goes
 * through launch, which sets adServerUrl on the not-yet-created instance and polls the main looper
 * until pendingTask is set. The other helpers read a wheel's current text, click and then run
 * posted work, compare the stored LMP fields with a Calendar, and check the next started activity
 * while the current one finishes.
 */
package com.jalravia.happypregnancy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J1 first-run setup, J2 edit settings, and the rules of SettingActivity's wheels and dates. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /** Nothing listens here: the start-up config post fails at once and stays on this machine. */
    static final String NO_SERVER = "http://127.0.0.1:1/config";
    /**
     * Default preferences of the test application: the store SettingActivity reads its start
     * values from and saves to. They are fetched again before each test.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The HTTP result fields are static, so they are reset here and a value left by an earlier
        // launch is not read as this test's.
        SettingActivity.lastHttpStatus = 0;
        SettingActivity.lastHttpBody = "";
    }

    /** Starts SettingActivity posting its config to url, waits for its FetchAdConfigTask to end. */
    static SettingActivity launch(Intent intent, String url) throws InterruptedException {
        // buildActivity only creates the instance, so adServerUrl is set before setup() runs the
        // lifecycle from onCreate to onResume, and the start-up post goes to url.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, intent);
        controller.get().adServerUrl = url;
        SettingActivity activity = controller.setup().get();
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds in
        // all, give the background post time to end and its result time to reach the main thread.
        for (int i = 0; i < 1000 && activity.pendingTask == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("FetchAdConfigTask did not finish", activity.pendingTask);
        activity.pendingTask.cancel();
        return activity;
    }

    /**
     * The stub wheel holds only its current item's view, so the R.id.text found inside it is the
     * value on screen, for example "28" on the period wheel before any click.
     */
    static String shown(Activity activity, int wheel) {
        return ((TextView) activity.findViewById(wheel).findViewById(R.id.text)).getText().toString();
    }

    /**
     * Idling after the click runs any work the click posted to the main looper, so the next
     * assertion sees its result.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Calendar.add rolls over month and year ends, so a negative count such as today(-184) lands
     * in an earlier month or year as needed.
     */
    static Calendar today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c;
    }

    /**
     * Only the date fields are compared, never the time. The stored month is Calendar's 0-based
     * month, so February is 1, as in the edit test where year 2020, month 1, day 29 shows as
     * 29-Feb-2020.
     */
    void assertLmp(Calendar expected) {
        assertEquals(expected.get(Calendar.YEAR), prefs.getInt("PregTrackLMPYear", 0));
        assertEquals(expected.get(Calendar.MONTH), prefs.getInt("PregTrackLMPMonth", 0));
        assertEquals(expected.get(Calendar.DAY_OF_MONTH), prefs.getInt("PregTrackLMPDay", 0));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue of started activities, so a
     * second call sees the one after it; the source activity must also be finishing.
     */
    static void assertOpened(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstRunShowsWelcomeStoresTheSetupAndOpensMain() throws Exception {
        // A null intent is the first-run case: the welcome NiftyDialogBuilder is shown and must be
        // closed before the setup screen is checked.
        SettingActivity setting = launch(null, NO_SERVER);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof NiftyDialogBuilder && welcome.isShowing());
        assertTrue(((TextView) welcome.findViewById(R.id.alertboxTV)).getText().toString()
                .startsWith("Welcome to Happy Pregnancy Version"));
        welcome.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(welcome.isShowing());
        // On first run the save control is svectinue and settingback is hidden; the edit test
        // below sees the two swapped.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.svectinue).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.settingback).getVisibility());
        assertEquals("28", shown(setting, R.id.periodmins));
        assertEquals("14", shown(setting, R.id.ovulationmins));
        assertEquals("132", shown(setting, R.id.weightmins));
        assertEquals("152", shown(setting, R.id.mins));

        // Each arrow moves its wheel one step, front up and back down, giving 28 to 29, 14 to 13,
        // 132 to 133 and 152 to 151; twyRadio marks twins.
        click(setting, R.id.periodarrowfrontgreen);
        click(setting, R.id.ovulationarrowbackgreen);
        click(setting, R.id.weightarrowfrontgreen);
        click(setting, R.id.arrowbackgreen);
        click(setting, R.id.twyRadio);
        assertEquals("29", shown(setting, R.id.periodmins));
        assertEquals("13", shown(setting, R.id.ovulationmins));
        assertEquals("133", shown(setting, R.id.weightmins));
        assertEquals("151", shown(setting, R.id.mins));
        click(setting, R.id.svectinue);

        // The weight is stored under PregTrackKg even in pounds; the wtlbs and htcm flags tell the
        // units, here pounds and centimetres since no unit radio was clicked.
        assertEquals(29, prefs.getInt("PregTrackLMPCycle", 0));
        assertEquals(13, prefs.getInt("PregTrackOvulation", 0));
        assertEquals(133f, prefs.getFloat("PregTrackKg", 0), 0);
        assertTrue(prefs.getBoolean("PregTrackwtlbs", false));
        assertEquals(151f, prefs.getFloat("PregTrackht", 0), 0);
        assertTrue(prefs.getBoolean("PregTrackhtcm", false));
        assertTrue(prefs.getBoolean("PregTracktwins", false));
        // The date button was never used, so the LMP saved is today.
        assertLmp(today(0));
        assertOpened(setting, MainActivity.class);

        // Setup is now stored, so a second intent-less launch goes straight to MainActivity and
        // makes no new dialog: the latest dialog is still the welcome one.
        SettingActivity later = launch(null, NO_SERVER);
        assertOpened(later, MainActivity.class);
        assertSame(welcome, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsFromTheMenuShowTheStoredValuesAndBackSaves() throws Exception {
        // Settings as an earlier setup leaves them: a 29 February 2020 LMP, kilograms and inches,
        // and PregTrackSettingCycle 1.
        prefs.edit().putInt("PregTrackLMPYear", 2020).putInt("PregTrackLMPMonth", 1).putInt("PregTrackLMPDay", 29)
                .putInt("PregTrackLMPCycle", 30).putInt("PregTrackOvulation", 12)
                .putFloat("PregTrackKg", 70).putBoolean("PregTrackwtKg", true)
                .putFloat("PregTrackht", 65).putBoolean("PregTrackhtInch", true)
                .putInt("PregTrackSettingCycle", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawerlist);
        // Drawer row 0 opens SettingActivity; its intent is handed to launch so the activity
        // starts from the menu path.
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());

        SettingActivity setting = launch(settings, NO_SERVER);
        // From the menu no dialog is shown at all, and the save control is settingback instead of
        // svectinue.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.settingback).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.svectinue).getVisibility());
        // Month 1 is February and 2020 is a leap year, so day 29 reaches the button text as
        // 29-Feb-2020.
        assertEquals("29-Feb-2020", ((TextView) setting.findViewById(R.id.btndate)).getText().toString());
        assertEquals("30", shown(setting, R.id.periodmins));
        assertEquals("12", shown(setting, R.id.ovulationmins));
        assertTrue(((RadioButton) setting.findViewById(R.id.KgRadio)).isChecked());
        assertEquals("70", shown(setting, R.id.weightmins));
        assertTrue(((RadioButton) setting.findViewById(R.id.inRadio)).isChecked());
        assertEquals("65", shown(setting, R.id.mins));

        // One step on the period wheel, 30 to 31, then back saves; untouched values and
        // PregTrackSettingCycle stay as loaded.
        click(setting, R.id.periodarrowfrontgreen);
        click(setting, R.id.settingback);
        assertEquals(31, prefs.getInt("PregTrackLMPCycle", 0));
        assertEquals(70f, prefs.getFloat("PregTrackKg", 0), 0);
        assertEquals(65f, prefs.getFloat("PregTrackht", 0), 0);
        assertEquals(2020, prefs.getInt("PregTrackLMPYear", 0));
        assertEquals(29, prefs.getInt("PregTrackLMPDay", 0));
        assertEquals(1, prefs.getInt("PregTrackSettingCycle", 0));
        assertOpened(setting, MainActivity.class);
    }

    /** LMP = due date - 280 - (cycle - 28) - (14 - luteal): cycle 30 and luteal 12 give 284 days. */
    @Test
    public void aDueDateIsStoredAsItsLmp() throws Exception {
        SettingActivity setting = launch(null, NO_SERVER);
        // dRadio makes the date button take a due date. Two clicks each move the cycle from 28 to
        // 30 and the luteal value from 14 to 12, the case the method comment works out.
        click(setting, R.id.dRadio);
        click(setting, R.id.periodarrowfrontgreen);
        click(setting, R.id.periodarrowfrontgreen);
        click(setting, R.id.ovulationarrowbackgreen);
        click(setting, R.id.ovulationarrowbackgreen);
        click(setting, R.id.btndate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar due = today(100);
        // updateDate only moves the picker; the date reaches the activity when the positive button
        // is clicked and its listener has run on the looper.
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(due.getTime()),
                ((TextView) setting.findViewById(R.id.btndate)).getText().toString());

        click(setting, R.id.svectinue);
        assertEquals(30, prefs.getInt("PregTrackLMPCycle", 0));
        assertEquals(12, prefs.getInt("PregTrackOvulation", 0));
        // The due date is today plus 100, so the stored LMP is 284 days before it: 184 days before
        // today.
        assertLmp(today(100 - 284));
    }

    @Test
    public void unitRadiosConvertTheWheels() throws Exception {
        SettingActivity setting = launch(null, NO_SERVER);
        // Kilograms show 60 on the weight wheel and pounds 132 again; height goes from 152 cm to
        // 60 in and back, so each round trip returns the starting value.
        click(setting, R.id.KgRadio);
        assertEquals("60", shown(setting, R.id.weightmins));
        click(setting, R.id.lbsRadio);
        assertEquals("132", shown(setting, R.id.weightmins));
        click(setting, R.id.inRadio);
        assertEquals("60", shown(setting, R.id.mins));
        click(setting, R.id.cmRadio);
        assertEquals("152", shown(setting, R.id.mins));
        // Ending in kilograms and inches stores the shown 60 and 60 with the wtKg and htInch flags
        // set.
        click(setting, R.id.KgRadio);
        click(setting, R.id.inRadio);
        click(setting, R.id.svectinue);
        assertEquals(60f, prefs.getFloat("PregTrackKg", 0), 0);
        assertTrue(prefs.getBoolean("PregTrackwtKg", false));
        assertEquals(60f, prefs.getFloat("PregTrackht", 0), 0);
        assertTrue(prefs.getBoolean("PregTrackhtInch", false));
    }

    @Test
    public void anArrowAtAWheelsEndLeavesTheWheelThere() throws Exception {
        // Each stored value sits at the wheel end its arrow below pushes toward: 50 for period, 10
        // for ovulation, 145 kg for weight and 88 for height. PregTrackdialogCycle 1 lets this
        // intent-less launch save through settingback.
        prefs.edit().putInt("PregTrackdialogCycle", 1).putInt("PregTrackLMPCycle", 50).putInt("PregTrackOvulation", 10)
                .putFloat("PregTrackKg", 145).putBoolean("PregTrackwtKg", true).putFloat("PregTrackht", 88).commit();
        SettingActivity setting = launch(null, NO_SERVER);
        // Each click pushes past the end its wheel already sits at, so no value changes and the
        // same values are saved.
        click(setting, R.id.periodarrowfrontgreen);
        click(setting, R.id.ovulationarrowbackgreen);
        click(setting, R.id.weightarrowfrontgreen);
        click(setting, R.id.arrowbackgreen);
        assertEquals("50", shown(setting, R.id.periodmins));
        assertEquals("10", shown(setting, R.id.ovulationmins));
        assertEquals("145", shown(setting, R.id.weightmins));
        assertEquals("88", shown(setting, R.id.mins));
        click(setting, R.id.settingback);
        assertEquals(50, prefs.getInt("PregTrackLMPCycle", 0));
        assertEquals(10, prefs.getInt("PregTrackOvulation", 0));
        assertEquals(145f, prefs.getFloat("PregTrackKg", 0), 0);
        assertEquals(88f, prefs.getFloat("PregTrackht", 0), 0);
    }
}
