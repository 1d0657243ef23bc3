/*
 * Click handler that asks the settings activity for an ovulation day one below the wheel's current
 * item.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class OvulationDecreaseClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    OvulationDecreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int i = activity.ovulationWheel.getCurrentItem();
        // Nothing here checks the lower end, so at item 0 the call gets -1.
        activity.setOvulationDay(i - 1);
    }
}
