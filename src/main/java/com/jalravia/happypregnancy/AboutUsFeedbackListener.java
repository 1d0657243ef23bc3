/*
 * Forwards a click to AboutUs.sendSupportEmail and keeps no state beyond the activity reference.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class AboutUsFeedbackListener implements View.OnClickListener {
    final AboutUs activity;

    AboutUsFeedbackListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendSupportEmail();
    }

}
