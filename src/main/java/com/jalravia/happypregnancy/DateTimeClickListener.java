/*
 * Finds a fragment tagged TAG_DATETIME_FRAGMENT in the adapter's activity and shows the adapter's
 * dateTimeFragment under that tag only when none is found.
 */
package com.jalravia.happypregnancy;

import android.view.View;

// Shows the date-time dialog fragment unless one is already attached.
class DateTimeClickListener implements View.OnClickListener
{

    DateTimeClickListener(final ReminderExpandableListAdapter docAdapter)
    {
		this.owner = docAdapter;
	}
    final ReminderExpandableListAdapter owner;
	@Override
	public void onClick(View v)
	{
		try
		{
		// A context that is not an AppCompatActivity throws here, and the exception is only
		// printed.
		androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) owner.context;
		if(activity.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT")!=null)
		{
			// A tagged fragment with no dateTimeFragment held by the adapter means the attached
			// one is stale, so the fragments are cleared.
			if(owner.dateTimeFragment == null)
			{
				owner.clearFragments(activity);
			}
		}
		else
			owner.dateTimeFragment.show(activity.getSupportFragmentManager(),"TAG_DATETIME_FRAGMENT");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
