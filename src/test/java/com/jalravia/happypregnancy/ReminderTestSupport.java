package com.jalravia.happypregnancy;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Reminder rows for the reminder and alarm tests, in the app's own database and text formats. */
final class ReminderTestSupport {
    static final SimpleDateFormat DATED = new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa");
    static final SimpleDateFormat DAILY = new SimpleDateFormat("hh:mm aa");

    static SQLiteDatabase db() {
        return new HappyPregnancyDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static void insert(int id, String name, String time) {
        db().execSQL("INSERT INTO remindersetdtls VALUES (?,?,?)", new Object[]{id, name, time});
    }

    static void setDaily(String name, String time) {
        db().execSQL("UPDATE remindersetdtls SET morning=? WHERE remindername=?", new Object[]{time, name});
    }

    /** The stored times of one reminder name. */
    static List<String> times(String name) {
        List<String> out = new ArrayList<>();
        try (android.database.Cursor c = db().rawQuery("SELECT morning FROM remindersetdtls WHERE remindername=?", new String[]{name})) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /** Now plus some minutes, cut to the minute as the reminder texts hold it. */
    static long minute(long plusMinutes) {
        long t = System.currentTimeMillis() + plusMinutes * 60000;
        return t - t % 60000;
    }

    static String dated(long millis) {
        return DATED.format(new Date(millis));
    }
}
