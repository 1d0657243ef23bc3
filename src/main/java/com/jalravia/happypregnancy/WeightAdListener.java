package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the ad container on load and hides it on failure. adapter.adContainer is whichever ad row
 * was last drawn.
 */
class WeightAdListener extends AdListener {
    final WeightExpandableAdapter adapter;

    WeightAdListener(WeightExpandableAdapter adapterInstance) {
        adapter = adapterInstance;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        adapter.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        adapter.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }
}
