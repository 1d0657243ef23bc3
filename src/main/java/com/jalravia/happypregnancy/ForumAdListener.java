/*
 * Ad listener for the forum page: a loaded ad makes the fragment's adLayout visible, and a failed
 * load sets it to GONE so the container takes no space.
 */
package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class ForumAdListener extends AdListener {
    final ForumFragment fragment;

    ForumAdListener(ForumFragment adFragment) {
        fragment = adFragment;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        fragment.adLayout.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        Log.d("On Fail called", "Ad");
        fragment.adLayout.setVisibility(View.GONE);
        super.onAdFailedToLoad(error);
    }
}
