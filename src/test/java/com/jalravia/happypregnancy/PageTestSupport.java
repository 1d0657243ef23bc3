package com.jalravia.happypregnancy;

import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Opens MainActivity on one of its pages after a finished setup, as the launcher leaves it. */
final class PageTestSupport {

    /** Setup: 60 kg, 165 cm, LMP 140 days (20 weeks) ago, cycle 28, luteal 14. */
    static ActivityController<MainActivity> mainOnPage(int page) {
        AdConfig.adPageLists.clear();
        Calendar lmp = Calendar.getInstance();
        lmp.add(Calendar.DAY_OF_MONTH, -140);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("PregTrackSettingCycle", 1).putInt("PregTrackLMPCycle", 28).putInt("PregTrackOvulation", 14)
                .putInt("PregTrackLMPYear", lmp.get(Calendar.YEAR)).putInt("PregTrackLMPMonth", lmp.get(Calendar.MONTH))
                .putInt("PregTrackLMPDay", lmp.get(Calendar.DAY_OF_MONTH)).putFloat("PregTrackKg", 60)
                .putFloat("PregTrackht", 165).putBoolean("PregTrackwtKg", true).putBoolean("PregTrackhtcm", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static SQLiteDatabase db() {
        return new HappyPregnancyDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** The app reads the wall clock; a default time zone puts "now" at 10:30 local, far from midnight and noon, for each test. */
    static final class HalfPastTen extends ExternalResource {
        private final TimeZone zone = TimeZone.getDefault();

        @Override
        protected void before() {
            long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
            long offset = 630 - minuteOfDay;
            if (offset <= -720) offset += 1440;
            TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "TestLocal"));
        }

        @Override
        protected void after() {
            TimeZone.setDefault(zone);
        }
    }
}
