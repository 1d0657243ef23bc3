/*
 * Resets the custom reminder: stores the "SET DATE" marker as its time through
 * updateReminderColumn under customReminderTitle, restores the button text and reloads reminders
 * for position 4.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

class ReminderResetListener implements View.OnClickListener {
   final ReminderExpandableListAdapter adapter;
   final Button button;

   ReminderResetListener(ReminderExpandableListAdapter adapter, Button button) {
      this.adapter = adapter;
      this.button = button;
   }

   @Override
   public void onClick(View v) {
      this.adapter.customTime = "SET DATE";
      this.adapter.updateReminderColumn("remindersetdtls", "remindername", this.adapter.customReminderTitle, this.adapter.customTime);
      this.button.setText("SET DATE");
      this.adapter.loadReminders(4);
   }
}
