/*
 * Puts one weight entry into edit mode. It enables its text field, sets the adapter's shared
 * editMode to 1 and swaps the Edit button for Save.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class WeightEditModeListener implements View.OnClickListener {
   final WeightExpandableAdapter adapter;
   final EditText editText;
   final Button editButton;
   final Button saveButton;

   WeightEditModeListener(WeightExpandableAdapter adapter, EditText editText, Button editButton, Button saveButton) {
      this.adapter = adapter;
      this.editText = editText;
      this.editButton = editButton;
      this.saveButton = saveButton;
   }

   @Override
   public void onClick(View v) {
      this.editText.setEnabled(true);
      // WeightGroupClickListener sets this back to 0 when a click closes the open group.
      this.adapter.editMode = 1;
      this.editButton.setVisibility(View.GONE);
      this.saveButton.setVisibility(View.VISIBLE);
   }
}
