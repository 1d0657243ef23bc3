/*
 * Selects the morning slot in a three-button time picker. It resets the adapter's pillTime to "SET
 * DATE", sets the reminder title, takes the morning time as selectedTime and shows it on the date
 * button. The morning button gets the accent text color and a rounded background, while the noon
 * and evening buttons return to light green text on a transparent background.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class MorningPillClickListener implements View.OnClickListener {
    final ReminderExpandableListAdapter owner;
    final Button dateButton;
    final Button morningButton;
    final Button noonButton;
    final Button eveningButton;

    MorningPillClickListener(ReminderExpandableListAdapter adapter, Button dateBtn, Button morningBtn, Button noonBtn, Button eveningBtn) {
        owner = adapter;
        dateButton = dateBtn;
        morningButton = morningBtn;
        noonButton = noonBtn;
        eveningButton = eveningBtn;
    }

    @Override
    public void onClick(View view) {
        owner.pillTime = "SET DATE";
        owner.pillReminderTitle = "Morning pill reminder";
        // Index 0 of thirdReminders is the morning time, so the list must hold at least one entry.
        owner.selectedTime = owner.thirdReminders.get(0);
        dateButton.setText(owner.selectedTime);
        morningButton.setTextColor(ContextCompat.getColor(owner.context, R.color.accent));
        noonButton.setTextColor(ContextCompat.getColor(owner.context, R.color.light_green));
        eveningButton.setTextColor(ContextCompat.getColor(owner.context, R.color.light_green));
        morningButton.setBackgroundResource(R.drawable.morningbuttoncorners);
        noonButton.setBackgroundColor(ContextCompat.getColor(owner.context, android.R.color.transparent));
        eveningButton.setBackgroundColor(ContextCompat.getColor(owner.context, android.R.color.transparent));
    }
}
