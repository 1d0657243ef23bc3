/*
 * Handles a tap on the second of three reminder options for the list item at index. It resets
 * customTime, reloads the adapter's reminders for that index and selects the second entry of
 * thirdReminders. The date button then shows that entry. The tapped option is highlighted, and the
 * other two get light_green text on a transparent background.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class ReminderChoice2Listener implements View.OnClickListener {
    final ReminderExpandableListAdapter owner;
    final int index;
    final Button dateButton;
    final Button option2Button;
    final Button option1Button;
    final Button option3Button;

    /**
     * Parameters come as date, option 2, option 1, option 3, unlike the first-choice listener.
     */
    ReminderChoice2Listener(ReminderExpandableListAdapter panel, int i, Button button, Button option2, Button option1, Button option3) {
        this.owner = panel;
        this.index = i;
        this.dateButton = button;
        this.option2Button = option2;
        this.option1Button = option1;
        this.option3Button = option3;
    }

    public void onClick(View v) {
        this.owner.customTime = "SET DATE";
        this.owner.loadReminders(this.index);
        this.owner.customReminderTitle = "Custom reminder2";
        // Index 1 needs thirdReminders to hold at least two entries after loadReminders, or this
        // line throws.
        this.owner.selectedTime = this.owner.thirdReminders.get(1);
        this.dateButton.setText(this.owner.selectedTime);
        // Option 2 gets accent text but a light_green background instead of the rounded
        // drawable used by the first choice.
        this.option2Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.accent));
        this.option1Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option3Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option2Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option3Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, android.R.color.transparent));
        this.option1Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, android.R.color.transparent));
    }
}
