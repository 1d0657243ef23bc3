package com.jalravia.happypregnancy;

class SettingAdLoadListener implements com.google.android.gms.ads.e.c_2 {
    final SettingActivity activity;

    SettingAdLoadListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body, so the load result is ignored.
     */
    @Override
    public void a(com.google.android.gms.ads.e.b_2 result) {
    }

}
