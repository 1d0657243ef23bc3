/*
 * On click, logs the current height value cast to int, re-enables cmRadio and calls
 * setHeightUnit(1); any exception is only logged.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class CmRadioClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CmRadioClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            int cm = (int) activity.heightValue;

            Log.d("rHCM getc", cm + " - ");
            activity.cmRadio.setEnabled(true);
            activity.setHeightUnit(1);
        } catch (Exception e) {
            Log.d("Inside CACLICK", e.toString());
        }
    }

}
