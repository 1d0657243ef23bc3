package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

/**
 * Save button for a custom reminder.
 */
class ReminderSaveListener implements View.OnClickListener {
   final ReminderExpandableListAdapter adapter;

   ReminderSaveListener(ReminderExpandableListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      // "SET DATE" means no time has been picked yet; in that case the reminder is not stored.
      if(this.adapter.customTime == "SET DATE") {
         this.adapter.showInvalidInputDialog("TIME");
      } else {
         this.adapter.updateReminderColumn("remindersetdtls", "remindername", this.adapter.customReminderTitle, this.adapter.customTime);
         Toast.makeText(this.adapter.context, "Reminder Set for " + this.adapter.customTime + " Can be viewed in Today\'s Reminder in Stats. For Notification Click Enable Notification", Toast.LENGTH_LONG).show();
      }

      // The alarm broadcast is sent only when notificationValue equals 1 and the context is a
      // ReminderSet. This happens whether or not the reminder was stored.
      if(this.adapter.notificationValue == 1 && this.adapter.context instanceof ReminderSet) {
         ((ReminderSet)this.adapter.context).sendAlarmBroadcast();
      }

   }
}
