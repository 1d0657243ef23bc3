/*
 * A click calls AboutUs.sendSupportEmail, the same action as AboutUsFeedbackListener.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class AboutUsRateListener implements View.OnClickListener {
    final AboutUs activity;

    AboutUsRateListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendSupportEmail();
    }

}
