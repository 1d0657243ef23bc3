/*
 * Shows or hides the reminder list's ad container depending on whether the ad loaded.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

class RemainderAdListener extends com.google.android.gms.ads.AdListener {
    final RemainderList remainderList;

    RemainderAdListener(RemainderList remainderlist) {
        super();
        remainderList = remainderlist;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        // The container is made visible only once an ad has actually arrived.
        remainderList.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("On Fail called", "Ad");
        // GONE, so a failed ad takes no layout space.
        remainderList.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(i);
    }
}
