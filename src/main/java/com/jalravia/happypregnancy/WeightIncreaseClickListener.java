package com.jalravia.happypregnancy;

import android.view.View;

import java.util.List;

/**
 * Moves the weight wheel one item forward and keeps the value it then shows. At the last item the
 * wheel stays where it is.
 */
class WeightIncreaseClickListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    WeightIncreaseClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int nextItem = activity.weightWheel.getCurrentItem() + 1;
        List list;
        if (activity.kgRadio.isChecked())
            list = activity.kgValues;
        else
            list = activity.lbsValues;
        activity.weightWheel.setCurrentItem(nextItem);
        activity.weightValue = ((Integer) list.get(activity.weightWheel.getCurrentItem())).intValue();
    }
}
