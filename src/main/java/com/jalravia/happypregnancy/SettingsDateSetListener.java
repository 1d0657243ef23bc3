/*
 * Copies a date picked in a date dialog into the settings activity's calendar and refreshes the
 * shown date text. It then stores the picker's day in selectedDate.
 */
package com.jalravia.happypregnancy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

class SettingsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SettingActivity activity;

    SettingsDateSetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The month from the picker is zero-based, as Calendar expects.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The calendar must hold all three fields before updateDateText runs, since that call
        // presents the calendar's current value.
        activity.updateDateText();
        // Built from the picker's own year, month and day, not from the calendar, with the time of
        // day at midnight.
        activity.selectedDate = new Date(view.getYear(), view.getMonth(), view.getDayOfMonth());
    }
}
