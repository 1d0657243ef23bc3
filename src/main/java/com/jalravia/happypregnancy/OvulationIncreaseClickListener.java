/*
 * Click handler that asks the settings activity for an ovulation day one above the wheel's current
 * item.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class OvulationIncreaseClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    OvulationIncreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int i = activity.ovulationWheel.getCurrentItem();
        // Nothing here checks the upper end, so item 5 passes 6.
        activity.setOvulationDay(i + 1);
    }
}
