package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

class PillReminderSaveListener implements View.OnClickListener {
    final ReminderExpandableListAdapter adapter;

    PillReminderSaveListener(ReminderExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The alarm broadcast is sent only when notificationValue is 1 and the host is a ReminderSet. It
        // goes out before the time check, even when the save is refused.
        if (adapter.notificationValue == 1 && adapter.context instanceof ReminderSet) {
            ((ReminderSet) adapter.context).sendAlarmBroadcast();
        }
        // "SET DATE" means no time was picked, so a TIME dialog is shown and nothing is stored.
        if (adapter.pillTime == "SET DATE") {
            adapter.showInvalidInputDialog("TIME");
        }else{
            adapter.updateReminderColumn("remindersetdtls", "remindername", adapter.pillReminderTitle, adapter.pillTime);
            Toast.makeText(adapter.context, "Reminder Set for " + adapter.pillTime + " Can be viewed in Today's Reminder in Stats. For Notification Click Enable Notification", Toast.LENGTH_LONG).show();
        }
    }
}
