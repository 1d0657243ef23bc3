package com.jalravia.happypregnancy;

import android.view.View;

/**
 * Closes the health problem screen, then asks AdConfig to show an interstitial ad.
 */
class FinishClickListener implements View.OnClickListener {
    final CommonHealthProblem activity;

    FinishClickListener(CommonHealthProblem activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        AdConfig.showInterstitial();
    }
}
