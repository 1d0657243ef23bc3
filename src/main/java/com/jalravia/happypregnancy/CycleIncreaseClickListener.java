/*
 * Click handler that asks the settings activity for a cycle length one above the cycle wheel's
 * current item.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class CycleIncreaseClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    CycleIncreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int i = activity.cycleWheel.getCurrentItem();
        // The item index plus one goes on unchecked, so item 27 becomes 28.
        activity.setCycleLength(i + 1);
    }
}
