package com.jalravia.happypregnancy;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the fragment's ad container in onAdLoaded(). On failure it sets the container to GONE (8), so a
 * missing ad leaves no gap.
 */
class ScanAdListener extends AdListener {
    final PregnancyDatesFragment holder;

    ScanAdListener(PregnancyDatesFragment pregnancydatesfragmentr) {
        holder = pregnancydatesfragmentr;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        holder.adContainer.setVisibility(0);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        holder.adContainer.setVisibility(8);
        super.onAdFailedToLoad(errorCode);
    }
}
