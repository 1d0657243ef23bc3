/*
 * Passes the cycle wheel's current item minus one to setCycleLength; no lower bound is checked
 * here, so item 0 passes -1.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class CycleDecreaseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CycleDecreaseClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        int currentItem = activity.cycleWheel.getCurrentItem();
        activity.setCycleLength(currentItem - 1);
    }

}
