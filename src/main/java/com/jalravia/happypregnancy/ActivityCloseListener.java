/*
 * Closes WeightAndChartTabActivity on tap and then asks AdConfig to show an interstitial.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class ActivityCloseListener implements View.OnClickListener {
    final WeightAndChartTabActivity activity;

    ActivityCloseListener(WeightAndChartTabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
        AdConfig.showInterstitial();
    }
}
