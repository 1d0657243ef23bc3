/*
 * Shows the main activity's ad container once a banner ad loads and hides it with View.GONE, so it
 * takes no space, when loading fails. Both events are then passed on to AdListener.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainBannerAdListener extends AdListener {
    final MainActivity activity;

    MainBannerAdListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("On Fail called", "Ad");
        activity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(i);
    }
}
