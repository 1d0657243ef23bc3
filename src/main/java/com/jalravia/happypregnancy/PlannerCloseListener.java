/*
 * Finishes the OvulationPlanner screen, then asks AdConfig to show an interstitial, which appears
 * only if one is loaded and pending.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class PlannerCloseListener implements View.OnClickListener {
    final OvulationPlanner planner;

    PlannerCloseListener(OvulationPlanner planner) {
        this.planner = planner;
    }

    @Override
    public void onClick(View view) {
        planner.finish();
        AdConfig.showInterstitial();
    }
}
