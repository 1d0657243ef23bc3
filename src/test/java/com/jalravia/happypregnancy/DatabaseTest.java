/*
 * Robolectric tests of HappyPregnancyDbHelper. A new database gets three seeded tables, and a
 * version-1 file found at DB_PATH has its rows copied into them. The list readers add ad marker
 * entries and leave out reminders still at SET DATE. Query results are flattened into strings
 * joined by a pipe and compared as whole rows.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21: HappyPregnancyDbHelper creates, seeds and upgrades the database; its list readers. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static List<String> rows(SQLiteDatabase db, String sql) {
        List<String> rows = new ArrayList<>();
        // The cursor is closed by try-with-resources. A NULL column would append as the word null,
        // so the empty fields in a row like 0|0|| are empty strings.
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void createsAndSeedsTheThreeTables() {
        SQLiteDatabase db = new HappyPregnancyDbHelper(app).getReadableDatabase();
        List<String> journal = rows(db, "SELECT * FROM journal");
        // Journal weeks 0 to 40 give 41 rows, each with empty text in its last two columns.
        assertEquals(41, journal.size());
        assertEquals("0|0||", journal.get(0));
        assertEquals("40|40||", journal.get(40));
        assertEquals(List.of("0|Morning pill reminder|SET DATE", "0|Noon pill reminder|SET DATE",
                "0|Night pill reminder|SET DATE", "4|Custom reminder1|SET DATE", "4|Custom reminder2|SET DATE",
                "4|Custom reminder3|SET DATE"), rows(db, "SELECT * FROM remindersetdtls"));
        List<String> weight = rows(db, "SELECT * FROM weight");
        // The weight table has 21 rows, and its last row reads 20|40|0.0, with the weight seeded
        // as 0.0.
        assertEquals(21, weight.size());
        assertEquals("20|40|0.0", weight.get(20));
    }

    @Test
    public void upgradeCopiesLegacyRows() throws Exception {
        File file = app.getDatabasePath("softcraft.hpt.db");
        file.getParentFile().mkdirs();
        // The helper looks for the file at the device path; point it at the test's database folder.
        Field path = HappyPregnancyDbHelper.class.getDeclaredField("DB_PATH");
        path.setAccessible(true);
        Object devicePath = path.get(null);
        path.set(null, file.getParent() + "/");
        try {
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL("CREATE TABLE weightdtls (weekno text, weight text)");
            old.execSQL("CREATE TABLE journaldtls (weekno text, a text, b text, mood text, notes text)");
            old.execSQL("CREATE TABLE reminderdtls (id integer, rdate text, rtime text, rtype text, kind integer, c text, slot text)");
            // A row that does not parse is skipped; the rows after it are still copied.
            old.execSQL("INSERT INTO weightdtls VALUES ('2', ''), ('4', '58.5')");
            old.execSQL("INSERT INTO journaldtls VALUES ('3', '', '', 'it''s ok', 'tired')");
            // In the last column, 1 is the Morning slot and 2 the Noon slot. The unparseable noon
            // time leaves Morning at SET DATE, 14:05 becomes 02:05 PM in Noon, 7:30 with kind 5
            // fills Custom reminder3, and the dated Doctor row is added with reminder id 1.
            old.execSQL("INSERT INTO reminderdtls VALUES (0, '', 'noon', 'Pill Reminder', 1, '', '1'), "
                    + "(1, '', '14:05', 'Pill Reminder', 1, '', '2'), "
                    + "(2, '', '7:30', 'Custom', 5, '', '3'), (3, '2027-03-05', '9:30', 'Doctor', 2, '', '1')");
            // Version 1 makes the helper take its upgrade path when it opens this file.
            old.setVersion(1);
            old.close();

            SQLiteDatabase db = new HappyPregnancyDbHelper(app).getReadableDatabase();
            assertEquals(List.of("58.5"), rows(db, "SELECT weight FROM weight WHERE weightid = 4"));
            assertEquals(List.of("0.0"), rows(db, "SELECT weight FROM weight WHERE weightid = 6"));
            // The doubled quote in the insert is SQL escaping, so the copied mood holds a single
            // apostrophe.
            assertEquals(List.of("it's ok|tired"), rows(db, "SELECT mood, notes FROM journal WHERE journal = 3"));
            assertEquals(List.of("0|Morning pill reminder|SET DATE", "0|Noon pill reminder|02:05 PM",
                    "0|Night pill reminder|SET DATE", "4|Custom reminder1|SET DATE", "4|Custom reminder2|SET DATE",
                    "4|Custom reminder3|07:30 AM", "1|Doctor visit reminder|05-March-2027 09:30 AM"),
                    rows(db, "SELECT * FROM remindersetdtls"));
            // Only the three new tables and android_metadata are left, so the legacy tables are
            // gone after the upgrade.
            assertEquals(List.of("android_metadata", "journal", "remindersetdtls", "weight"),
                    rows(db, "SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name"));
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notify", false));
        } finally {
            path.set(null, devicePath);
        }
    }

    @Test
    public void listReadersAddAdMarkersAndSkipUnsetReminders() {
        HappyPregnancyDbHelper helper = new HappyPregnancyDbHelper(app);
        ArrayList<ArrayList<String>> journal = helper.getJournalEntries();
        for (List<String> list : journal) {
            // Each journal list holds the 41 week values plus two markers: ads at index 21 and
            // ads1 at the end, index 42. Weight works the same way: 21 values plus ads at 11 and
            // ads1 at 22.
            assertEquals(43, list.size());
            assertEquals("ads", list.get(21));
            assertEquals("ads1", list.get(42));
        }
        assertEquals("21", journal.get(0).get(22));
        ArrayList<ArrayList<String>> weight = helper.getWeightRowsWithAds();
        for (List<String> list : weight) {
            assertEquals(23, list.size());
            assertEquals("ads", list.get(11));
            assertEquals("ads1", list.get(22));
        }
        assertEquals("22", weight.get(0).get(12));

        // Every seeded reminder is still SET DATE, so none is returned until one is given a time.
        assertEquals(0, helper.getReminders().size());
        helper.getWritableDatabase().execSQL("UPDATE remindersetdtls SET morning = '08:00 AM' WHERE remindername = 'Noon pill reminder'");
        List<AlarmEntry> reminders = helper.getReminders();
        assertEquals(1, reminders.size());
        // Once timed, the Noon pill slot is the only entry returned, with its reminder id 0.
        assertEquals(0, reminders.get(0).getReminderId());
    }
}
