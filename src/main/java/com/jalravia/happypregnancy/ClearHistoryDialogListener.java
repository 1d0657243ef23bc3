/*
 * Dismisses the dialog it is attached to when any button is pressed, and leaves the timer's
 * history as it is.
 */
package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class ClearHistoryDialogListener implements DialogInterface.OnClickListener {

    final ContractionTimerFragment timer;

    ClearHistoryDialogListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        dialoginterface.cancel();
    }
}
