/*
 * Opens RemainderList for scan reminders, passing flag 2 (the type ScanReminderClickListener
 * inserts) and the reminder name as extras.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class ScanReminderListOpener implements View.OnClickListener {

    final ReminderExpandableListAdapter adapter;

    ScanReminderListOpener(ReminderExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RemainderList.class);
        intent.putExtra("flag", 2);
        intent.putExtra("reminderName", "Scan reminder");
        adapter.context.startActivity(intent);
    }
}
