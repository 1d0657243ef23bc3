/*
 * Closes the reminder setup screen on click, then asks AdConfig to show an interstitial ad.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class ReminderSetCloseListener implements android.view.View.OnClickListener {
    final ReminderSet reminderSet;

    ReminderSetCloseListener(ReminderSet reminderset) {
        reminderSet = reminderset;
    }

    @Override
    public void onClick(View view) {
        reminderSet.finish();
        // finish only schedules the close, so the ad is requested while the screen goes away.
        AdConfig.showInterstitial();
    }
}
