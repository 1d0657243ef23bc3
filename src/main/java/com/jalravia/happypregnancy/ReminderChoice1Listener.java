/*
 * Handles a tap on the first of three reminder options for the list item at index. It resets
 * customTime and has the adapter reload reminders for that index. It then takes the first entry of
 * thirdReminders as the selected time and shows it on the date button. The tapped option gets
 * accent text and the rounded morning drawable, while the other two go back to light_green text on
 * a transparent background.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class ReminderChoice1Listener implements View.OnClickListener {
    final ReminderExpandableListAdapter owner;
    final int index;
    final Button dateButton;
    final Button option1Button;
    final Button option2Button;
    final Button option3Button;

    ReminderChoice1Listener(ReminderExpandableListAdapter panel, int i, Button button, Button button1, Button button2, Button button3) {
        this.owner = panel;
        this.index = i;
        this.dateButton = button;
        this.option1Button = button1;
        this.option2Button = button2;
        this.option3Button = button3;
    }

    public void onClick(View v) {
        this.owner.customTime = "SET DATE";
        this.owner.loadReminders(this.index);
        this.owner.customReminderTitle = "Custom reminder1";
        // Runs after loadReminders(index), so it reads the list as that call left it; an empty
        // list throws here.
        this.owner.selectedTime = this.owner.thirdReminders.get(0);
        this.dateButton.setText(this.owner.selectedTime);
        this.option1Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.accent));
        this.option2Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option3Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option1Button.setBackgroundResource(R.drawable.morningbuttoncorners);
        this.option2Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, android.R.color.transparent));
        this.option3Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, android.R.color.transparent));
    }
}
