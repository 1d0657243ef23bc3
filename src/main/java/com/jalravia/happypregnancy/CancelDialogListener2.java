package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final ContractionTimerFragment timer;

    CancelDialogListener2(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        // Only cancels the dialog and leaves the timer state unchanged.
        dialoginterface.cancel();
    }
}
