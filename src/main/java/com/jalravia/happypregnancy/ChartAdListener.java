package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class ChartAdListener extends AdListener {
    final WeightAndChartTabActivity activity;

    ChartAdListener(WeightAndChartTabActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the chart activity's ad container once onAdLoaded is called.
     */
    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    /**
     * Hides the container with GONE, so it takes no layout space when onAdFailedToLoad is called.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        activity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
