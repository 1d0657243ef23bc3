/*
 * Cancels the dialog whose button was clicked, whichever button it is, so any cancel listener on
 * that dialog fires.
 */
package com.jalravia.happypregnancy;

import android.content.DialogInterface;

class SettingsDialogCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingsDialogCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
