package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.c_2;

class ChartAdListener extends c_2 {
    final WeightAndChartTabActivity activity;

    ChartAdListener(WeightAndChartTabActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the chart activity's ad container once L is called.
     */
    @Override
    public void L() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.L();
    }

    /**
     * Hides the container with GONE, so it takes no layout space when b is called.
     */
    @Override
    public void b(int i) {
        Log.d("On Fail called", "Ad");
        activity.adContainer.setVisibility(View.GONE);
        super.b(i);
    }
}
