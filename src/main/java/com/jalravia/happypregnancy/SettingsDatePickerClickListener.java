/*
 * Opens a date picker set to today and, depending on which date radio is checked, limits the
 * selectable range before showing it; the chosen date goes to the dateSetListener passed in.
 */
package com.jalravia.happypregnancy;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;

import java.util.Calendar;

class SettingsDatePickerClickListener implements View.OnClickListener {
    final SettingActivity activity;

    final DatePickerDialog.OnDateSetListener dateSetListener;


    SettingsDatePickerClickListener(SettingActivity activity, DatePickerDialog.OnDateSetListener dateSetListener) {
        this.activity = activity;
        this.dateSetListener = dateSetListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        int mode = activity.dateModeGroup.getCheckedRadioButtonId();
        // The activity's shared calendar is reset to today's date on each click, so the dialog
        // opens on today rather than on a previous pick.
        activity.calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        activity.calendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
        activity.calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        DatePickerDialog dpd = new DatePickerDialog(activity, dateSetListener, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
        if (mode != R.dimen.compat_control_corner_material) {
            if (Build.VERSION.SDK_INT >= 11) {
                Calendar currentCal = Calendar.getInstance();
                if (activity.lmpRadio.isChecked()) {
                    // With lmpRadio checked, dates after now are blocked; with dueDateRadio
                    // checked, dates before now are blocked, and a failure setting that minimum is
                    // ignored.
                    dpd.getDatePicker().setMaxDate(currentCal.getTimeInMillis());
                } else if (activity.dueDateRadio.isChecked()) {
                    try {
                        dpd.getDatePicker().setMinDate(currentCal.getTimeInMillis());
                    } catch (Exception e) {
                    }
                }
            }
        }
        dpd.show();
    }
}
