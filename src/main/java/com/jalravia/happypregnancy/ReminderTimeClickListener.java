package com.jalravia.happypregnancy;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

class ReminderTimeClickListener implements View.OnClickListener {
   final ReminderExpandableListAdapter activity;
   final Button button;

   ReminderTimeClickListener(ReminderExpandableListAdapter activity, Button button) {
      this.activity = activity;
      this.button = button;
   }

   @Override
   public void onClick(View v) {
      // Creates a new dialog on each click, preset to the activity's hour and minute; false
      // selects the 12-hour display. The dialog is kept on the activity.
      this.activity.timePickerDialog = new TimePickerDialog(this.activity.context, new ReminderTimeSetListener(this), this.activity.hourOfDay, this.activity.minuteOfHour, false);
      this.activity.timePickerDialog.show();
   }
}
