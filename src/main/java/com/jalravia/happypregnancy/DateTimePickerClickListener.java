package com.jalravia.happypregnancy;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

class DateTimePickerClickListener implements View.OnClickListener {
    final ReminderListAdapter adapter;

    DateTimePickerClickListener(ReminderListAdapter reminderlistadapter) {
        adapter = reminderlistadapter;
    }

    @Override
    public void onClick(View view) {
        try
        {
            // Throws if the context is not an AppCompatActivity. That exception is caught and
            // printed below.
            AppCompatActivity activity = (AppCompatActivity) adapter.context;
            // If something is already registered under this tag, only a missing dateTimeFragment
            // is rebuilt. Otherwise the stored fragment is passed with the tag.
            if(activity.g().a("TAG_DATETIME_FRAGMENT") != null)
            {
                if(adapter.dateTimeFragment == null)
                {
                    adapter.initDateTimeFragment(activity);
                }
            } else
            {
                adapter.dateTimeFragment.a(activity.g(), "TAG_DATETIME_FRAGMENT");
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
