/*
 * Selects the third custom reminder choice. It resets customTime to "SET DATE", reloads reminders
 * for the captured position, sets the custom title, and copies the third entry of thirdReminders
 * into selectedTime and the date button. It then restyles the three option buttons so that option
 * 3 is marked as chosen.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

class ReminderOption3Listener implements View.OnClickListener {
   final ReminderExpandableListAdapter adapter;
   final int position;
   final Button dateButton;
   final Button option3Button;
   final Button option1Button;
   final Button option2Button;

   ReminderOption3Listener(ReminderExpandableListAdapter adapter, int position, Button dateButton, Button option3Button, Button option1Button, Button option2Button) {
      this.adapter = adapter;
      this.position = position;
      this.dateButton = dateButton;
      this.option3Button = option3Button;
      this.option1Button = option1Button;
      this.option2Button = option2Button;
   }

   @Override
   public void onClick(View v) {
      // "SET DATE" marks that no time has been picked yet; ReminderSaveListener refuses to store
      // while customTime holds it.
      this.adapter.customTime = "SET DATE";
      this.adapter.loadReminders(this.position);
      this.adapter.customReminderTitle = "Custom reminder3";
      // Read after loadReminders returns. thirdReminders needs at least three entries, or get(2)
      // throws.
      this.adapter.selectedTime = this.adapter.thirdReminders.get(2);
      this.dateButton.setText(this.adapter.selectedTime);
      // Only option3Button gets the accent colour and the rounded background. Options 1 and 2 go back to
      // the unselected look.
      this.option3Button.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.accent));
      this.option1Button.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.light_green));
      this.option2Button.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.light_green));
      this.option3Button.setBackgroundResource(R.drawable.nightbuttoncorners);
      this.option1Button.setBackgroundColor(ContextCompat.getColor(this.adapter.context, android.R.color.transparent));
      this.option2Button.setBackgroundColor(ContextCompat.getColor(this.adapter.context, android.R.color.transparent));
   }
}
