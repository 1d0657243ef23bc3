/*
 * Deletes one reminder text when its icon is tapped, then reloads the adapter's data and redraws
 * the list.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class ReminderDeleteListener implements android.view.View.OnClickListener {
    final ReminderTextListAdapter adapter;

    ReminderDeleteListener(ReminderTextListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position stored by getView, used to pick the text to delete.
        int i = ((Integer)view.getTag()).intValue();
        adapter.deleteReminder(adapter.reminderId, adapter.reminderName, adapter.reminderTexts.get(i));
        // The reload comes before notify, so the list redraws from the database after the delete.
        adapter.refreshData();
        adapter.notifyDataSetChanged();
    }
}
