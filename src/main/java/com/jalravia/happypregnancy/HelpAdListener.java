/*
 * Ad listener for the Help activity: a loaded ad makes its adContainer visible, and a failed load
 * sets it to GONE so the container takes no space.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpAdListener extends AdListener {
    final Help helpActivity;

    HelpAdListener(Help activity) {
        helpActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        helpActivity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        helpActivity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }
}
