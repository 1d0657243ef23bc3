package com.jalravia.happypregnancy;

import android.util.Log;

class SettingAdListener extends com.google.android.gms.ads.AdListener {
    final HealthProblemAdapter adapter;

    SettingAdListener(HealthProblemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        adapter.adContainer.setVisibility(0);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("On Fail called", "Ad");
        // 8 is View.GONE, so a failed ad takes no layout space.
        adapter.adContainer.setVisibility(8);
        super.onAdFailedToLoad(i);
    }
}
