/*
 * Re-enables lbsRadio and sets the weight unit to 1 on click, the counterpart of
 * KgRadioClickListener's 0; exceptions are logged.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class LbsRadioClickListener implements View.OnClickListener {
    final SettingActivity activity;


    LbsRadioClickListener(SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            float kg = activity.weightValue;

            activity.lbsRadio.setEnabled(true);
            activity.setWeightUnit(1);
        } catch (Exception e) {
            Log.d("Inside CACLICK", e.toString());
        }

    }


}
