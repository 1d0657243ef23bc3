package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the timer's ad container in onAdLoaded(). On failure it sets the container to GONE (8), so a
 * missing ad leaves no gap.
 */
class ContractionAdListener extends AdListener {
    final ContractionTimerFragment timer;

    ContractionAdListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        timer.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        timer.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
