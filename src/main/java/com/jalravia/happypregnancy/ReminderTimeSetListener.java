/*
 * Turns the time picked in the dialog into 12-hour text, stores it in the adapter's customTime and
 * shows it on the button that opened the dialog.
 */
package com.jalravia.happypregnancy;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   final ReminderTimeClickListener parent;

   ReminderTimeSetListener(ReminderTimeClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      // The minute is not zero-padded; parsing still accepts it. For example, 14 and 5 give
      // "14:5", which is read as 14:05 and shown as "02:05 PM" in an English locale.
      String dateTime = hourOfDay + ":" + minute;
      SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");

      Date dt;
      try {
         dt = fmt.parse(dateTime);
      } catch (ParseException e) {
         e.printStackTrace();
         dt = null;
      }

      SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
      this.parent.adapter.customTime = fmtOut.format(dt);
      this.parent.button.setText(this.parent.adapter.customTime);
   }
}
