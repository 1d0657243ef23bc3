/*
 * On click, logs the current height value cast to int, re-enables inchRadio and calls
 * setHeightUnit(0), the counterpart of CmRadioClickListener's 1; exceptions are only logged.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class InchRadioClickListener implements View.OnClickListener {
    final SettingActivity activity;

    InchRadioClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            int feet = (int) activity.heightValue;

            Log.d("rHFT getc", feet + " - ");
            activity.inchRadio.setEnabled(true);
            activity.setHeightUnit(0);
        } catch (Exception e) {
            Log.d("Inside CACLICK", e.toString());
        }

    }
}
