package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

class HeightDecreaseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    HeightDecreaseClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Moves the height wheel back one item, then stores the value it shows from the list for the
     * selected unit. At the wheel's end it stays where it is.
     */
    @Override
    public void onClick(View view) {
        int currentItem = activity.heightWheel.getCurrentItem();

        List localList;

        if (activity.inchRadio.isChecked()) {
            localList = activity.inchValues;
        } else {
            localList = activity.cmValues;
        }
        activity.heightWheel.setCurrentItem(currentItem - 1);
        activity.heightValue = (Integer) localList.get(activity.heightWheel.getCurrentItem());
    }
}
