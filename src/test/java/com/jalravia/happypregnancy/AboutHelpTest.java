/*
 * Robolectric tests that build the help and about activities, check the version text each one
 * shows, and click their buttons to see what each click starts. The about test runs seven links
 * from one table of view id, action, data and subject. Any chooser wrapper is removed before the
 * three values are compared.
 */
package com.jalravia.happypregnancy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17 the help page and J18 the about page. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {

    @Test
    public void helpShowsUsageWithVersionAndOpensWeightTracker() throws Exception {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        // The version name is read from the package manager and checked on its own. A wrong build
        // version then fails here, before the welcome text check below.
        String version = help.getPackageManager().getPackageInfo(help.getPackageName(), 0).versionName;
        assertEquals("3.4", version);
        String text = ((TextView) help.findViewById(R.id.main1text)).getText().toString();
        assertTrue(text, text.startsWith("Welcome to Happy Pregnancy Version3.4\nEnter the relevant information"));
        help.findViewById(R.id.btn_wtchart).performClick();
        // getNextStartedActivity returns the intent the click recorded. A click that starts
        // nothing returns null, and the chained call then throws.
        assertEquals(WeightAndChartTabActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndEachLinkStartsItsIntent() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals("Version 3.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        String mail = "Mail From Happy Pregnancy 3.4 - ANDROID";
        // view, action, data, subject
        Object[][] links = {
                {R.id.shareapp, Intent.ACTION_SEND, null, "Happy Pregnancy 3.4"},
                {R.id.ratetheapp, Intent.ACTION_SENDTO, "mailto:", mail},
                {R.id.refertofriends, Intent.ACTION_SENDTO, "mailto:", "Mail From Happy Pregnancy - ANDROID"},
                {R.id.mailtodeveloper, Intent.ACTION_SENDTO, "mailto:", mail},
                {R.id.support, Intent.ACTION_SENDTO, "mailto:", mail},
                {R.id.happywimmen, Intent.ACTION_VIEW, "http://www.partnersite.example", null},
                {R.id.sofrcraftsystems, Intent.ACTION_VIEW, "http://www.devteam.example", null}};
        for (Object[] link : links) {
            about.findViewById((Integer) link[0]).performClick();
            Intent started = shadowOf(about).getNextStartedActivity();
            // A link may start a chooser. The intent wrapped in its EXTRA_INTENT is the one that
            // carries the action, data and subject checked below.
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(link[1], started.getAction());
            // A null entry in the table asserts that the value is absent. For example, the share
            // row expects no data string, and the two web rows expect no subject.
            assertEquals(link[2], started.getDataString());
            assertEquals(link[3], started.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
