/*
 * Shows the adapter's date-time picker under the tag TAG_DATETIME_FRAGMENT only when no fragment
 * with that tag is attached. If one is attached while the adapter holds no picker, it asks the
 * adapter to clear fragments instead.
 */
package com.jalravia.happypregnancy;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

class DateTimePickerClickListener implements View.OnClickListener {
    final ReminderExpandableListAdapter adapter;

    DateTimePickerClickListener(ReminderExpandableListAdapter reminderlistadapter) {
        adapter = reminderlistadapter;
    }

    @Override
    public void onClick(View view) {
        try
        {
            // The adapter's context must be an AppCompatActivity; any other type throws
            // ClassCastException, which the catch below logs.
            AppCompatActivity activity = (AppCompatActivity) adapter.context;
            if(activity.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT") != null)
            {
                if(adapter.dateTimeFragment == null)
                {
                    adapter.clearFragments(activity);
                }
            } else
            {
                // The tag check above keeps a repeated tap from showing a second picker.
                adapter.dateTimeFragment.show(activity.getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
