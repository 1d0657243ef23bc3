/*
 * Selects the noon slot in a three-button time picker. It resets pillTime to "SET DATE", sets the
 * noon reminder title, takes the noon time as selectedTime and shows it on the date button. The
 * noon button gets accent text on a flat light green background rather than a drawable, and the
 * morning and evening buttons return to light green text on a transparent background.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class NoonPillClickListener implements View.OnClickListener {
    final ReminderExpandableListAdapter owner;
    final Button dateButton;
    final Button noonButton;
    final Button morningButton;
    final Button eveningButton;

    NoonPillClickListener(ReminderExpandableListAdapter adapter, Button dateBtn, Button noonBtn, Button morningBtn, Button eveningBtn) {
        owner = adapter;
        dateButton = dateBtn;
        noonButton = noonBtn;
        morningButton = morningBtn;
        eveningButton = eveningBtn;
    }

    @Override
    public void onClick(View view) {
        owner.pillTime = "SET DATE";
        owner.pillReminderTitle = "Noon pill reminder";
        // Index 1 is the noon time, so thirdReminders must hold at least two entries.
        owner.selectedTime = owner.thirdReminders.get(1);
        dateButton.setText(owner.selectedTime);
        noonButton.setTextColor(ContextCompat.getColor(owner.context, R.color.accent));
        morningButton.setTextColor(ContextCompat.getColor(owner.context, R.color.light_green));
        eveningButton.setTextColor(ContextCompat.getColor(owner.context, R.color.light_green));
        noonButton.setBackgroundColor(ContextCompat.getColor(owner.context, R.color.light_green));
        morningButton.setBackgroundColor(ContextCompat.getColor(owner.context, android.R.color.transparent));
        eveningButton.setBackgroundColor(ContextCompat.getColor(owner.context, android.R.color.transparent));
    }
}
