package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

/**
 * Selects the second custom reminder and restyles the option buttons.
 */
class ReminderChoice2Listener implements View.OnClickListener {
    final ReminderExpandableListAdapter owner;
    final int index;
    final Button dateButton;
    final Button option1Button;
    final Button option2Button;
    final Button option3Button;

    ReminderChoice2Listener(ReminderExpandableListAdapter panel, int i, Button button, Button button1, Button button2, Button button3) {
        this.owner = panel;
        this.index = i;
        this.dateButton = button;
        this.option1Button = button1;
        this.option2Button = button2;
        this.option3Button = button3;
    }

    public void onClick(View v) {
        this.owner.defaultDateLabelAlt = "SET DATE";
        this.owner.loadReminders(this.index);
        this.owner.customReminderTitle = "Custom reminder2";
        // Needs at least two thirdReminders entries, or this throws.
        this.owner.selectedTime = this.owner.thirdReminders.get(1);
        this.dateButton.setText(this.owner.selectedTime);
        // Option 1 keeps accent text but gets a light_green background instead of the rounded
        // drawable used by the first choice.
        this.option1Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.accent));
        this.option2Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option3Button.setTextColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option1Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, R.color.light_green));
        this.option3Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, 17170445));
        this.option2Button.setBackgroundColor(ContextCompat.getColor(this.owner.context, 17170445));
    }
}
