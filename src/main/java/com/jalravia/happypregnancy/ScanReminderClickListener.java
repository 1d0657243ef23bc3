/*
 * Sets a scan reminder from the date saved under defaultscanreminder. The placeholder 'SET DATE',
 * which is also the default when nothing is saved, opens an invalid-input dialog. Any other value
 * reveals the list button, inserts a type 2 reminder and shows a toast.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

class ScanReminderClickListener implements View.OnClickListener {

    final ReminderExpandableListAdapter adapter;

    ScanReminderClickListener(ReminderExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String reminderDate = adapter.preferences.getString("defaultscanreminder", "SET DATE");
        if (reminderDate.equals("SET DATE")) {
            adapter.showInvalidInputDialog("Date And Time");
        } else {
            adapter.scanListButton.setVisibility(View.VISIBLE);
            adapter.insertReminder(2, "Scan reminder", reminderDate);
            Toast.makeText(adapter.context, "Reminder Set for " + reminderDate + " Can be viewed in Today's Reminder in Stats. For Notification Click Enable Notification", Toast.LENGTH_LONG).show();
        }
        // This runs whether or not a reminder was inserted. The broadcast needs notificationValue
        // 1 and a ReminderSet context.
        if (adapter.notificationValue == 1 && (adapter.context instanceof ReminderSet)) {
            ((ReminderSet) adapter.context).sendAlarmBroadcast();
        }
        // Refreshes the list so the newly visible button is drawn.
        adapter.notifyDataSetChanged();
    }
}
