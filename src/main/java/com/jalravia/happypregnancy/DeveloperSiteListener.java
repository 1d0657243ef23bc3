package com.jalravia.happypregnancy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer site shown on the label in the browser.
 */
class DeveloperSiteListener implements View.OnClickListener {
    final AboutUs activity;

    DeveloperSiteListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.devteam.example")));
    }
}
