package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

/**
 * Moves the weight wheel one item back. At item 0 the index becomes -1, so get throws before the
 * wheel moves.
 */
class WeightDecreaseClickListener implements View.OnClickListener {
    final SettingActivity activity;

    WeightDecreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int i = activity.weightWheel.getCurrentItem() - 1;
        List list;
        if (activity.kgRadio.isChecked())
            list = activity.kgValues;
        else
            list = activity.lbsValues;
        activity.weightValue = ((Integer) list.get(i)).intValue();
        activity.weightWheel.setCurrentItem(i);
    }
}
