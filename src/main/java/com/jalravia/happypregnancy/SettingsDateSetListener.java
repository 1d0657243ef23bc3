package com.jalravia.happypregnancy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Date;

class SettingsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SettingActivity activity;

    SettingsDateSetListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month from the picker
        // is zero-based, as Calendar expects.
        activity.calendar.set(1, year);
        activity.calendar.set(2, monthOfYear);
        activity.calendar.set(5, dayOfMonth);
        activity.updateDateText();
        int i = view.getDayOfMonth();
        int j = view.getMonth();
        int k = view.getYear();
        // The Date(int, int, int) constructor counts the year from 1900 and the month from 0.
        activity.selectedDate = new Date(k, j, i);
    }
}
