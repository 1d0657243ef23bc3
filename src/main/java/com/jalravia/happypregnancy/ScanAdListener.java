package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the fragment's ad container in onAdLoaded(). On failure it sets the container to GONE (8), so a
 * missing ad leaves no gap.
 */
class ScanAdListener extends AdListener {
    final PregnancyDatesFragment fragment;

    ScanAdListener(PregnancyDatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        fragment.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        fragment.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
