/*
 * Opens RemainderList for doctor visit reminders, passing flag 1 (the type
 * DoctorVisitClickListener inserts) and the reminder name as extras.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class DoctorVisitListOpener implements View.OnClickListener {

    final ReminderExpandableListAdapter adapter;

    DoctorVisitListOpener(ReminderExpandableListAdapter reminderlistadapter) {
        adapter = reminderlistadapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RemainderList.class);
        intent.putExtra("flag", 1);
        intent.putExtra("reminderName", "Doctor visit reminder");
        adapter.context.startActivity(intent);
    }
}
