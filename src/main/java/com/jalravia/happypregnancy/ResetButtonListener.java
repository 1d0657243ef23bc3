/*
 * Clears the current pill reminder. It sets the adapter's pillTime back to "SET DATE", writes that
 * value for pillReminderTitle with updateReminderColumn, puts the same label on the button and
 * reloads reminders with argument 0.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

class ResetButtonListener implements View.OnClickListener {
    final Button resetButton;
    final ReminderExpandableListAdapter adapter;

    ResetButtonListener(ReminderExpandableListAdapter adapter, Button resetButton) {
        this.adapter = adapter;
        this.resetButton = resetButton;
    }

    @Override
    public void onClick(View v) {
        adapter.pillTime = "SET DATE";
        adapter.updateReminderColumn("remindersetdtls", "remindername", adapter.pillReminderTitle, adapter.pillTime);
        this.resetButton.setText("SET DATE");
        adapter.loadReminders(0);
    }
}
