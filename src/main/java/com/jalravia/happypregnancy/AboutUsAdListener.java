/*
 * Shows or hides the AboutUs activity's ad container as the banner ad loads or fails to load, then
 * passes each event on to the base AdListener.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class AboutUsAdListener extends com.google.android.gms.ads.AdListener {
    final AboutUs activity;

    AboutUsAdListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        activity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
