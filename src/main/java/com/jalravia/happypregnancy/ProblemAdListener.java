package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's ad container in onAdLoaded(). On failure it sets the container to GONE (8), so a
 * missing ad leaves no gap.
 */
class ProblemAdListener extends AdListener {
    final CommonHealthProblem activity;

    ProblemAdListener(CommonHealthProblem commonhealthproblem) {
        this.activity = commonhealthproblem;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        activity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
