package com.jalravia.happypregnancy;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

class ReminderTimeClickListener implements View.OnClickListener {
   final ReminderExpandableListAdapter adapter;
   final Button button;

   ReminderTimeClickListener(ReminderExpandableListAdapter adapter, Button button) {
      this.adapter = adapter;
      this.button = button;
   }

   @Override
   public void onClick(View v) {
      // Creates a new dialog on each click, preset to the adapter's hour and minute; false
      // selects the 12-hour display. The dialog is kept on the adapter.
      this.adapter.timePickerDialog = new TimePickerDialog(this.adapter.context, new ReminderTimeSetListener(this), this.adapter.hourOfDay, this.adapter.minuteOfHour, false);
      this.adapter.timePickerDialog.show();
   }
}
