/*
 * Builds a plain-text message recommending the app and opens a chooser so the user can send it
 * through any app that accepts ACTION_SEND.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.view.View;

class AboutUsShareListener implements View.OnClickListener {
    final AboutUs activity;

    AboutUsShareListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String shareBody = "Hi,\n\nI came across \"Happy Pregnancy \" "
                + "app from Google Play store and "
                + "found it very interesting, useful and very easy to read Happy Pregnancy. "
                + "It is one the best apps for Happy Pregnancy. "
                + "I also feel it would be useful to you. The app can be downloaded from the following link:\n"
                + "\nhttp://market.android.com/details?id=com.jalravia.happypregnancy\n";

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The text/plain type decides which apps appear in the chooser; the message itself goes in
        // EXTRA_TEXT.
        shareIntent.setType("text/plain");

        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The subject is the app name followed by a space and the activity's appVersion.
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Happy Pregnancy "
                + activity.appVersion);

        activity.startActivity(Intent.createChooser(shareIntent, "Happy Pregnancy"));
    }

}
