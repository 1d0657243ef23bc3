/*
 * Puts a journal entry into edit mode on tap. Both inputs become editable, the adapter's editMode
 * flag is set to 1, and the edit button is hidden while the save button is shown.
 * GroupClickToggleListener sets editMode back to 0 when an open group is tapped.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class EditModeListener implements View.OnClickListener {
    final JournalAdapter owner;
    final EditText firstInput;
    final EditText secondInput;
    final Button editButton;
    final Button saveButton;

    EditModeListener(JournalAdapter adapter, EditText firstInput, EditText secondInput, Button editButton, Button saveButton) {
        this.owner = adapter;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.editButton = editButton;
        this.saveButton = saveButton;
    }

    public void onClick(View v) {
        this.firstInput.setEnabled(true);
        this.secondInput.setEnabled(true);
        this.owner.editMode = 1;
        this.editButton.setVisibility(View.GONE);
        this.saveButton.setVisibility(View.VISIBLE);
    }
}
