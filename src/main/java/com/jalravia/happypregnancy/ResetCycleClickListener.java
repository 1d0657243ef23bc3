/*
 * Saves 1 under PregTrackSettingCycle, finishes the settings screen, saves the other settings and
 * then requests an interstitial.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class ResetCycleClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ResetCycleClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor.putInt("PregTrackSettingCycle", 1);
        // commit writes synchronously, so the value is stored before finish and saveSettings run.
        activity.prefsEditor.commit();
        activity.finish();
        activity.saveSettings();
        AdConfig.showInterstitial();
    }
}
