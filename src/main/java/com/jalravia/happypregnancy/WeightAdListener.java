package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the ad container on load and hides it on failure. The container is the ad row that was
 * drawn when the listener was made, since adapter.adContainer moves on to the next ad row.
 */
class WeightAdListener extends AdListener {
    final WeightExpandableAdapter adapter;
    final LinearLayout adContainer;

    WeightAdListener(WeightExpandableAdapter adapterInstance) {
        adapter = adapterInstance;
        adContainer = adapterInstance.adContainer;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }
}
