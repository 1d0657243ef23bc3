package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

/**
 * Moves the weight wheel one item forward. At the last item the index passes the end of the list,
 * so get throws before the wheel moves.
 */
class WeightIncreaseClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    WeightIncreaseClickListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(View view) {
        int i = activity.weightWheel.getCurrentItem() + 1;
        List list;
        if (activity.kgRadio.isChecked())
            list = activity.kgValues;
        else
            list = activity.lbsValues;
        activity.weightValue = ((Integer) list.get(i)).intValue();
        activity.weightWheel.setCurrentItem(i);
    }
}
