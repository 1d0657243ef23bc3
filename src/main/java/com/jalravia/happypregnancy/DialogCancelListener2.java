package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DialogCancelListener2(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * cancel() also fires the dialog's OnCancelListener, if one is set, and then dismisses it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
