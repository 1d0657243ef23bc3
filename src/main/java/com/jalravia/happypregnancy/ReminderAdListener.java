package com.jalravia.happypregnancy;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's ad container in onAdLoaded(). On load failure it sets the container GONE so it takes
 * no space.
 */
class ReminderAdListener extends AdListener {
    final ReminderSet activity;

    ReminderAdListener(ReminderSet reminderSet) {
        this.activity = reminderSet;
    }

    @Override
    public void onAdLoaded() {
        Log.d("On Load called", "Ad");
        activity.adContainer.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("On Fail called", "Ad");
        activity.adContainer.setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
