/*
 * Opens a 12-hour TimePickerDialog that starts at the adapter's hourOfDay and minuteOfHour. The
 * chosen time goes to TimeSetListener, which writes it into the adapter and onto this listener's
 * button.
 */
package com.jalravia.happypregnancy;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

class TimePickerClickListener implements  View.OnClickListener{
    final Button timeButton;
    final ReminderExpandableListAdapter adapter;

    TimePickerClickListener(ReminderExpandableListAdapter adapter, Button timeButton) {
        this.adapter = adapter;
        this.timeButton = timeButton;
    }

    @Override
    public void onClick(View v) {
        // The dialog is kept in adapter.timePickerDialog, and each click replaces the one kept
        // before.
        adapter.timePickerDialog = new TimePickerDialog(adapter.context, new TimeSetListener(this), adapter.hourOfDay, adapter.minuteOfHour, false);
        adapter.timePickerDialog.show();
    }
}
