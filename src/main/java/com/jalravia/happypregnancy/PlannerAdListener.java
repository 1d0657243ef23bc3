/*
 * Shows or hides the OvulationPlanner's ad container as the banner ad loads or fails to load, then
 * passes each event to the base AdListener.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class PlannerAdListener extends com.google.android.gms.ads.AdListener {
    final OvulationPlanner planner;

    PlannerAdListener(OvulationPlanner planner) {
        this.planner = planner;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        // GONE frees the container's layout space.
        planner.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        planner.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
