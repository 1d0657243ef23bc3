/*
 * Click listener that finishes the Help activity and then asks AdConfig to show an interstitial
 * ad.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class HelpCloseClickListener implements View.OnClickListener {
    final Help helpActivity;

    HelpCloseClickListener(Help activity) {
        helpActivity = activity;
    }

    @Override
    public void onClick(View view) {
        helpActivity.finish();
        AdConfig.showInterstitial();
    }
}
