/*
 * Handles a tap on the night choice among the morning, evening and night buttons of a pill
 * reminder. It writes the night selection into shared fields of ReminderExpandableListAdapter,
 * shows the adapter's preset night time on the date button, and restyles all three buttons so that
 * only night looks selected.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class NightPillClickListener implements View.OnClickListener {
    final Button nightButton;
    final Button morningButton;
    final Button eveningButton;
    final Button dateButton;
    final ReminderExpandableListAdapter reminderAdapter;

    NightPillClickListener(ReminderExpandableListAdapter reminderAdapter, Button dateButton, Button nightButton, Button morningButton, Button eveningButton) {
        this.reminderAdapter = reminderAdapter;
        this.dateButton = dateButton;
        this.nightButton = nightButton;
        this.morningButton = morningButton;
        this.eveningButton = eveningButton;
    }

    @Override
    public void onClick(View v) {
        // With the label back at "SET DATE", a save made before picking a time is refused by
        // PillReminderSaveListener.
        reminderAdapter.pillTime = "SET DATE";
        // Takes the third entry of the adapter's thirdReminders list, so that list needs at least
        // three entries or get throws IndexOutOfBoundsException.
        reminderAdapter.selectedTime = this.reminderAdapter.thirdReminders.get(2);
        // PillReminderSaveListener and ResetButtonListener pass this title, together with
        // pillTime, to updateReminderColumn.
        reminderAdapter.pillReminderTitle = "Night pill reminder";
        this.dateButton.setText(this.reminderAdapter.selectedTime);
        // Night gets the accent text colour and its own rounded background, while morning and
        // evening go back to light green text on a transparent background.
        nightButton.setTextColor(ContextCompat.getColor(reminderAdapter.context, R.color.accent));
        this.morningButton.setTextColor(ContextCompat.getColor(this.reminderAdapter.context, R.color.light_green));
        this.eveningButton.setTextColor(ContextCompat.getColor(this.reminderAdapter.context, R.color.light_green));
        nightButton.setBackgroundResource(R.drawable.nightbuttoncorners);
        this.morningButton.setBackgroundColor(ContextCompat.getColor(this.reminderAdapter.context, android.R.color.transparent));
        this.eveningButton.setBackgroundColor(ContextCompat.getColor(this.reminderAdapter.context, android.R.color.transparent));
    }
}
