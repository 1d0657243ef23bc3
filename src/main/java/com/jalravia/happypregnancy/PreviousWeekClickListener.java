package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

class PreviousWeekClickListener implements View.OnClickListener {
    final SettingActivity activity;

    PreviousWeekClickListener(SettingActivity instance) {
        activity = instance;
    }

    /**
     * Moves the height wheel back one item. It first stores that item's value from the list for
     * the selected unit.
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
        int value = (Integer) localList.get(currentItem - 1);
        activity.heightValue = value;
        activity.heightWheel.setCurrentItem(currentItem - 1);
    }
}
