/*
 * Reads the stored blood diagnosis date from the adapter's preferences, stores it as reminder type
 * 3 and shows the list button when a date exists, then may send an alarm broadcast and refreshes
 * the list.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Toast;

// Sets the blood diagnosis reminder, or asks for a date when none is chosen.
class BloodDiagnosisClickListener implements View.OnClickListener
{
    BloodDiagnosisClickListener(final ReminderExpandableListAdapter adapter)
    {
		this.owner = adapter;
	}
    final ReminderExpandableListAdapter owner;
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v)
	{
		String date=owner.preferences.getString("defaultblooddiagnosisreminder", "SET DATE");
		// "SET DATE" is both the preference default and the unset marker, so a missing key and an
		// unchosen date take the same branch.
		if(date.equals("SET DATE"))
			owner.showInvalidInputDialog("Date And Time");
		else
		{
			owner.bloodListButton.setVisibility(View.VISIBLE);
			owner.insertReminder(3, "Blood diagnosis reminder", date);
			Toast.makeText(owner.context,"Reminder Set for "+ date +
					" Can be viewed in Today's Reminder in Stats. For Notification Click Enable Notification", Toast.LENGTH_LONG).show();
			
		}
		// Runs whether or not a reminder was inserted; the broadcast goes out only when
		// notificationValue is 1 and the context is a ReminderSet.
		if(owner.notificationValue==1)
			if(owner.context instanceof ReminderSet)
				((ReminderSet)owner.context).sendAlarmBroadcast();
		owner.notifyDataSetChanged();
	}
}
