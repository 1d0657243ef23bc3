/*
 * Click handler that opens the RemainderList screen from the adapter's context, passing flag 3 and
 * the blood diagnosis reminder name as intent extras.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class BloodDiagnosisListOpener implements View.OnClickListener {
    final ReminderExpandableListAdapter adapter;
    BloodDiagnosisListOpener(ReminderExpandableListAdapter adapter) {

        this.adapter = adapter;

    }

    @Override
	public void onClick( View view )

    {
    	Intent in = new Intent( adapter.context, RemainderList.class );

		// 3 is the reminderId that the database helper gives blood diagnosis reminders.
		in.putExtra("flag", 3);
		in.putExtra("reminderName", "Blood diagnosis reminder");

        adapter.context.startActivity( in );

    }

}
