/*
 * Sets a doctor visit reminder from the date saved under defaultdoctorvisitreminder. The
 * placeholder 'SET DATE', which is also the default when nothing is saved, opens an invalid-input
 * dialog instead. Any other value reveals the list button, inserts a type 1 reminder and shows a
 * toast.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

class DoctorVisitClickListener implements View.OnClickListener {

    final ReminderExpandableListAdapter adapter;

    DoctorVisitClickListener(ReminderExpandableListAdapter reminderlistadapter) {
        adapter = reminderlistadapter;
    }

    @Override
    public void onClick(View view) {
        String reminderDate = adapter.preferences.getString("defaultdoctorvisitreminder", "SET DATE");
        if (reminderDate.equals("SET DATE")) {
            adapter.showInvalidInputDialog("Date And Time");
        } else {
            adapter.doctorListButton.setVisibility(View.VISIBLE);
            adapter.insertReminder(1, "Doctor visit reminder", reminderDate);
            Toast.makeText(adapter.context, (new StringBuilder()).append("Reminder Set for ").append(reminderDate).append(" Can be viewed in Today's Reminder in Stats. For Notification Click Enable Notification").toString(), Toast.LENGTH_LONG).show();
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
