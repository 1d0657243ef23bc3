/*
 * Dialog button listener that cancels the dialog it is attached to when clicked; the dialog closes
 * and nothing else changes.
 */
package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class InvalidDateCancelListener implements DialogInterface.OnClickListener {
    final ReminderExpandableListAdapter host;

    InvalidDateCancelListener(ReminderExpandableListAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
