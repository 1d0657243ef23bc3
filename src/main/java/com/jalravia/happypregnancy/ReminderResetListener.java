package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

/**
 * Clears the custom reminder's time: stores "SET DATE" under the current custom title, shows it on
 * the button, then reloads the reminders with index 4.
 */
class ReminderResetListener implements View.OnClickListener {
   final ReminderExpandableListAdapter activity;
   final Button button;

   ReminderResetListener(ReminderExpandableListAdapter activity, Button button) {
      this.activity = activity;
      this.button = button;
   }

   @Override
   public void onClick(View v) {
      this.activity.customTime = "SET DATE";
      this.activity.updateReminderColumn("remindersetdtls", "remindername", this.activity.customReminderTitle, this.activity.customTime);
      this.button.setText("SET DATE");
      this.activity.loadReminders(4);
   }
}
