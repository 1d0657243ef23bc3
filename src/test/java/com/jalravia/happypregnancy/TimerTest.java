/*
 * Tests the contraction timer page, page 4 of MainActivity, by reading ContractionTimerFragment's
 * static mainTable as rows of "|"-joined cell texts and by reading the saved file myNewCTData1.
 * Clicks on the page's toggle buttons start and stop a contraction, log a kick, load history and
 * clear the session. Direct calls to addHeaderRow and addTableRow check the duration and frequency
 * sums, a session held in the Pregpdata preference is loaded on start, and a Korean-locale kick
 * time must read back unchanged.
 */
package com.jalravia.happypregnancy;

import android.preference.PreferenceManager;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: the Timers page (ContractionTimerFragment) and the rules of its table and saved file. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @Rule
    public final PageTestSupport.HalfPastTen clock = new PageTestSupport.HalfPastTen();

    private static MainActivity timers() {
        return PageTestSupport.mainOnPage(4).get();
    }

    /**
     * mainTable is static, so after a restart it is the newest fragment's table. Cells join with
     * "|", so the header row reads Start|End|Duration|Frequency.
     */
    private static String row(int index) {
        TableRow row = (TableRow) ContractionTimerFragment.mainTable.getChildAt(index);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(i > 0 ? "|" : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    private static int rows() {
        return ContractionTimerFragment.mainTable.getChildCount();
    }

    /**
     * Reads the whole file as UTF-8; openFileInput throws FileNotFoundException if nothing was
     * saved yet.
     */
    private static String saved() throws Exception {
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("myNewCTData1")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void timingsAndKicksAreKeptAcrossARestart() throws Exception {
        MainActivity main = timers();
        assertEquals("Start|End|Duration|Frequency", row(0));
        main.findViewById(R.id.ToggleButton).performClick(); // start
        main.findViewById(R.id.ToggleButton).performClick(); // stop
        assertTrue(row(1), row(1).startsWith("contraction|"));
        // Start and stop come within one test step, so the duration is under ten seconds, and the
        // first contraction has no earlier start, so its frequency is 00:00:00.
        assertTrue(row(2), row(2).matches("\\d+:\\d\\d:\\d\\d AM\\|\\d+:\\d\\d:\\d\\d AM\\|00:00:0\\d\\|00:00:00"));
        main.findViewById(R.id.ToggleButton2).performClick(); // baby kick
        // The kick row goes in at index 2, above the contraction row, so the newest row sits just
        // under the session header.
        assertEquals(4, rows());
        assertTrue(row(2), row(2).startsWith("Baby kicked on|"));
        String firstSession = saved();

        // A new activity starts with only the column header; history then rebuilds the four rows
        // from the file, with the kick label as "Baby Kicked On".
        MainActivity restarted = timers();
        assertEquals(1, rows());
        restarted.findViewById(R.id.ToggleButton3).performClick(); // history
        assertEquals(4, rows());
        assertTrue(row(2).startsWith("Baby Kicked On|") && row(3).endsWith("|00:00:00"));

        // A second session adds to the file. Clearing it removes its table rows and cuts the file
        // back to the first session's text, which history still shows.
        restarted.findViewById(R.id.ToggleButton).performClick();
        restarted.findViewById(R.id.ToggleButton).performClick();
        assertEquals(3, rows());
        assertTrue(saved().length() > firstSession.length());
        restarted.findViewById(R.id.ToggleButton1).performClick(); // clear session
        assertEquals(1, rows());
        assertEquals(firstSession, saved());
        restarted.findViewById(R.id.ToggleButton3).performClick();
        assertEquals(4, rows());
    }

    @Test
    public void stopRowShowsDurationAndFrequency() {
        ContractionTimerFragment timer = (ContractionTimerFragment) timers().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ContractionTimerFragment).findFirst().get();
        // Duration is end minus start, 10:00:00 to 10:01:30 giving 00:01:30; frequency is start
        // minus the previous start, 9:55:00 to 10:00:00 giving 00:05:00. An empty previous start
        // gives 00:00:00, and each new row goes in at index 2.
        timer.addHeaderRow("1/2/2026", "10:0:0", 0, 0);
        timer.addTableRow("10:00:00 AM", "10:01:30 AM", "9:55:00 AM", 1, 0);
        assertEquals("10:00:00 AM|10:01:30 AM|00:01:30|00:05:00", row(2));
        timer.addTableRow("10:10:00 AM", "10:10:20 AM", "", 0, 0);
        assertEquals("10:10:00 AM|10:10:20 AM|00:00:20|00:00:00", row(2));
    }

    @Test
    public void savedSessionIsReloadedIntoTheTable() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Pregpdata",
                "|1/2/2026~10:0:0~10:00:00 AM~10:01:30 AM~0~10:05:00 AM~10:06:00 AM~0~1/2/2026~10:07:00 AM~1~").commit();
        timers();
        assertEquals(5, rows());
        assertEquals("contraction|01 Feb 2026|10:0:0|", row(1));
        assertEquals("Baby Kicked On|01 Feb 2026|10:07:00 AM|", row(2));
        assertEquals("10:05:00 AM|10:06:00 AM|00:01:00|00:05:00", row(3));
        assertEquals("10:00:00 AM|10:01:30 AM|00:01:30|00:00:00", row(4));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("Pregpdata", null));
    }

    /** A kick time written in a non-Latin script reads back whole from the saved file. */
    @Test
    public void kickTimeInAnotherScriptIsReloadedWhole() {
        // The default locale is JVM-wide, so finally puts it back for later tests. The Korean time
        // text holds characters above 127, and the second timers() call is a fresh activity whose
        // history reads that text back from the file.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            timers().findViewById(R.id.ToggleButton2).performClick(); // baby kick
            String time = row(2).split("\\|")[2];
            assertTrue(time, time.chars().anyMatch(c -> c > 127));
            timers().findViewById(R.id.ToggleButton3).performClick(); // history
            assertEquals(time, row(2).split("\\|")[2]);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
