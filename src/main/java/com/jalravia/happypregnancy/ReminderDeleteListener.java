package com.jalravia.happypregnancy;

import android.view.View;

class ReminderDeleteListener implements android.view.View.OnClickListener {
    final ReminderListAdapter2 adapter;

    ReminderDeleteListener(ReminderListAdapter2 reminderlistadapter2) {
        adapter = reminderlistadapter2;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position set in getView, used as an index into reminderTexts.
        int i = ((Integer)view.getTag()).intValue();
        adapter.deleteReminder(adapter.reminderId, adapter.reminderName, (String)adapter.reminderTexts.get(i));
        // Reload before notifying so the deleted text leaves the list.
        adapter.refreshData();
        adapter.notifyDataSetChanged();
    }
}
