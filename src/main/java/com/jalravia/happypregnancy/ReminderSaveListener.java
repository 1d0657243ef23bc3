package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

/**
 * Save button for a custom reminder.
 */
class ReminderSaveListener implements View.OnClickListener {
   final ReminderExpandableListAdapter activity;

   ReminderSaveListener(ReminderExpandableListAdapter activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // "SET DATE" means no time has been picked yet; in that case the reminder is not stored.
      if(this.activity.customTime == "SET DATE") {
         this.activity.showInvalidInputDialog("TIME");
      } else {
         this.activity.updateReminderColumn("remindersetdtls", "remindername", this.activity.customReminderTitle, this.activity.customTime);
         Toast.makeText(this.activity.context, "Reminder Set for " + this.activity.customTime + " Can be viewed in Today\'s Reminder in Stats. For Notification Click Enable Notification", Toast.LENGTH_LONG).show();
      }

      // The alarm broadcast is sent only when notificationValue equals 1 and the context is a
      // ReminderSet. This happens whether or not the reminder was stored.
      if(this.activity.notificationValue == 1 && this.activity.context instanceof ReminderSet) {
         ((ReminderSet)this.activity.context).sendAlarmBroadcast();
      }

   }
}
