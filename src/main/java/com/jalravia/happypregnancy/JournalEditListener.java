package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Edit button of a weight row: enables the field, sets editMode to 1, and swaps the visibility of
 * the two buttons.
 */
class JournalEditListener implements View.OnClickListener {
   final WeightExpandableAdapter adapter;
   final EditText editText;
   final Button button;
   final Button button1;

   JournalEditListener(WeightExpandableAdapter adapter, EditText editText, Button button, Button button1) {
      this.adapter = adapter;
      this.editText = editText;
      this.button = button;
      this.button1 = button1;
   }

   @Override
   public void onClick(View v) {
      this.editText.setEnabled(true);
      this.adapter.editMode = 1;
      this.button.setVisibility(8);
      this.button1.setVisibility(0);
   }
}
