/*
 * Closes the AboutUs screen, then asks AdConfig to show an interstitial, which appears only when
 * one is loaded and a show is pending.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
    final AboutUs activity;

    AboutUsCloseListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        AdConfig.showInterstitial();
    }
}
