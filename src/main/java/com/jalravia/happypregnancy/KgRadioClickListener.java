/*
 * Re-enables kgRadio and sets the weight unit to 0 on click; any exception is swallowed without
 * logging.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class KgRadioClickListener implements View.OnClickListener {
    final SettingActivity activity;


    KgRadioClickListener(SettingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {

            activity.kgRadio.setEnabled(true);
            activity.setWeightUnit(0);
        } catch (Exception ex) {

        }

    }
}
