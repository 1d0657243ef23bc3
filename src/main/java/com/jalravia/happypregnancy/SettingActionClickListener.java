/*
 * Forwards a click to SettingActivity.saveSettings and keeps no state beyond the activity
 * reference.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class SettingActionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingActionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveSettings();
    }
}
