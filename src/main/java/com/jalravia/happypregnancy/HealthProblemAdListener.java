/*
 * Handles the ad events for HealthProblemAdapter's banner: a loaded ad makes the adapter's
 * adContainer visible, and a failed load sets it to GONE, which frees its space. Each case is
 * logged before the base AdListener runs.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class HealthProblemAdListener extends com.google.android.gms.ads.AdListener {
    final HealthProblemAdapter adapter;

    HealthProblemAdListener(HealthProblemAdapter adapter) {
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
    public void onAdFailedToLoad(int i) {
        Log.d("On Fail called", "Ad");
        adapter.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(i);
    }
}
