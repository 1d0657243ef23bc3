package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

/**
 * Moves the weight wheel one item back and keeps the value it then shows. At item 0 the wheel stays
 * where it is.
 */
class WeightDecreaseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    WeightDecreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int previousItem = activity.weightWheel.getCurrentItem() - 1;
        List list;
        if (activity.kgRadio.isChecked())
            list = activity.kgValues;
        else
            list = activity.lbsValues;
        activity.weightWheel.setCurrentItem(previousItem);
        activity.weightValue = ((Integer) list.get(activity.weightWheel.getCurrentItem())).intValue();
    }
}
