package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

/**
 * Selects the third preset reminder and marks its button as the chosen one.
 */
class ReminderOption3Listener implements View.OnClickListener {
   final ReminderExpandableListAdapter activity;
   final int position;
   final Button button1;
   final Button button2;
   final Button button3;
   final Button button4;

   ReminderOption3Listener(ReminderExpandableListAdapter activity, int position, Button button1, Button button2, Button button3, Button button4) {
      this.activity = activity;
      this.position = position;
      this.button1 = button1;
      this.button2 = button2;
      this.button3 = button3;
      this.button4 = button4;
   }

   @Override
   public void onClick(View v) {
      // With the label back at "SET DATE", the save button refuses to store anything until a time
      // is picked.
      this.activity.customTime = "SET DATE";
      this.activity.loadReminders(this.position);
      this.activity.customReminderTitle = "Custom reminder3";
      // thirdReminders must hold at least three entries; the entry at index 2 becomes the selected
      // time.
      this.activity.selectedTime = this.activity.thirdReminders.get(2);
      this.button1.setText(this.activity.selectedTime);
      // Only button2 gets the accent colour and the rounded background. Buttons 3 and 4 go back to
      // the unselected look.
      this.button2.setTextColor(ContextCompat.getColor(this.activity.context, R.color.accent));
      this.button3.setTextColor(ContextCompat.getColor(this.activity.context, R.color.light_green));
      this.button4.setTextColor(ContextCompat.getColor(this.activity.context, R.color.light_green));
      this.button2.setBackgroundResource(R.drawable.nightbuttoncorners);
      this.button3.setBackgroundColor(ContextCompat.getColor(this.activity.context, android.R.color.transparent));
      this.button4.setBackgroundColor(ContextCompat.getColor(this.activity.context, android.R.color.transparent));
   }
}
