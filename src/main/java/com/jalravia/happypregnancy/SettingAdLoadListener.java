/*
 * Receives the ads SDK initialization-complete callback for SettingActivity; the handler body is
 * empty, so completion triggers no action.
 */
package com.jalravia.happypregnancy;

class SettingAdLoadListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final SettingActivity activity;

    SettingAdLoadListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus result) {
    }

}
