package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class SettingAdListener extends com.google.android.gms.ads.AdListener {
    final HealthProblemAdapter adapter;

    SettingAdListener(HealthProblemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        adapter.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        // GONE, so a failed ad takes no layout space.
        adapter.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
