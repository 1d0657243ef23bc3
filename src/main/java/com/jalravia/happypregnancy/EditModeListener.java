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

    EditModeListener(JournalAdapter adapter, EditText text, EditText text1, Button button, Button button1) {
        this.owner = adapter;
        this.firstInput = text;
        this.secondInput = text1;
        this.editButton = button;
        this.saveButton = button1;
    }

    /**
     * Enters edit mode. It enables both inputs and sets editMode to 1, which
     * GroupClickToggleListener clears on collapse. It hides edit (8, GONE) and shows save (0,
     * VISIBLE).
     */
    public void onClick(View v) {
        this.firstInput.setEnabled(true);
        this.secondInput.setEnabled(true);
        this.owner.editMode = 1;
        this.editButton.setVisibility(8);
        this.saveButton.setVisibility(0);
    }
}
