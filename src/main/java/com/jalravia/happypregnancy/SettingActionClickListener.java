package com.jalravia.happypregnancy;

import android.view.View;

/**
 * Saves the settings on click, with no other side effect.
 */
class SettingActionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingActionClickListener(SettingActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onClick(View view) {
        activity.saveSettings();
    }
}
