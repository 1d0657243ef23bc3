/*
 * Opens a chooser for composing a recommendation email about the app, with a fixed subject and an
 * HTML-formatted body.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

class AboutUsEmailListener implements View.OnClickListener {
    final AboutUs activity;

    AboutUsEmailListener(AboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The recipient list holds one empty string, so no real address is set.
        String[] recipients = {""};

        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail From Happy Pregnancy - ANDROID");

        // Html.fromHtml turns the markup into a styled CharSequence, so the br and p tags become
        // line and paragraph breaks rather than literal text.
        emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                Html.fromHtml("Hi Friends,<br/>"
                        + "<p>I went through an application named Happy Pregnancy in Android Market, which is related to pregnancy and informations related to it. It was much informative and useful in several ways such as setting reminders for future appointments, forums where we can discuss our thoughts with people with same wavelength, due date calculator, weekly informations,random facts,Pregnancy Weight Gain estimator and Ovulation Planner. I believe, \"Happy Pregnancy\" is an ideal app for women expecting child birth."
                        + "I recommend you to have a look, by downloading the application which can be found by searching com.jalravia.happypregnancy in the android market in your phones,or by visiting the internet URL http://market.android.com/details?id=com.jalravia.happypregnancy</p> "
                        + "Hope you like this app : )"

                )

        );


        // createChooser shows the app picker titled Happy Pregnancy each time, even when a default
        // mail app is set.
        activity.startActivity(Intent.createChooser(emailIntent, "Happy Pregnancy"));
    }
}
