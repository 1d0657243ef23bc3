/*
 * Turns the time picked in the dialog into a 12-hour label, stores it as the adapter's pillTime
 * and shows it on the owner's time button.
 */
package com.jalravia.happypregnancy;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener owner;

    TimeSetListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The numbers are joined without padding; for example, 9 and 5 give "9:5", which HH:mm
        // still parses as 09:05, and the 12-hour format below renders as "09:05 AM" in an English
        // locale. In the same way, 13 and 30 become "01:30 PM".
        String selectedTime = hourOfDay + ":" + minute;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date dt = null;
        try {
            dt = sdf.parse(selectedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm aa");

        owner.adapter.pillTime = sdf1.format(dt);
        owner.timeButton.setText(owner.adapter.pillTime);
    }
}
