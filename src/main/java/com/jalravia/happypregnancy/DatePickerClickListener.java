/*
 * Shows the adapter's date-time picker fragment on a click, using the adapter's context as the
 * hosting activity and the tag TAG_DATETIME_FRAGMENT to find a picker that is already on screen.
 */
package com.jalravia.happypregnancy;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

class DatePickerClickListener implements View.OnClickListener {
    final ReminderExpandableListAdapter adapter;

    DatePickerClickListener(ReminderExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            final AppCompatActivity calling = (AppCompatActivity) adapter.context;
            // If a fragment with the tag is already present, no second one is shown, and
            // clearFragments runs only when the adapter holds no picker of its own. Any exception,
            // such as a failed cast of the context, is printed and the click does nothing.
            if (calling.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT") != null) {
                if (adapter.dateTimeFragment == null) {
                    adapter.clearFragments(calling);
                }
            } else {
                adapter.dateTimeFragment.show(calling.getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
            }
        } catch (Exception cex) {
            cex.printStackTrace();
        }
    }
}
