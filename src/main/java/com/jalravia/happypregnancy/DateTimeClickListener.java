package com.jalravia.happypregnancy;

import android.view.View;

// Shows the date-time dialog fragment unless one is already attached.
class DateTimeClickListener implements View.OnClickListener
{

    DateTimeClickListener(final ReminderSettingsAdapter docAdapter)
    {
		this.owner = docAdapter;
	}
    final ReminderSettingsAdapter owner;
	@Override
	public void onClick(View v)
	{
		try
		{
		androidx.appcompat.app.m activity = (androidx.appcompat.app.m) owner.context;
		// The same tag is used for the lookup and for the show call, so a second click finds the
		// dialog already attached.
		if(activity.g().a("TAG_DATETIME_FRAGMENT")!=null)
		{
			if(owner.dateTimeFragment == null)
			{
				owner.setDefaultDateAndTimeFragment(activity);
			}
		}
		else
			owner.dateTimeFragment.a(activity.g(),"TAG_DATETIME_FRAGMENT");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
