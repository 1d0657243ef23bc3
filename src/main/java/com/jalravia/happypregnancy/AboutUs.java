/*
 * Builds the about screen. onCreate inflates the layout, wires the back control and may add a
 * banner ad. It then fills the version, description, contact and site labels with underlined HTML
 * text and gives each a click listener. The ad step reads row 0 of AdConfig.adPageLists: column 0
 * switches the ad on and column 1 gives the ad unit id. sendSupportEmail puts appVersion into the
 * subject, so it relies on onCreate having set that field first.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class AboutUs extends AppCompatActivity {

    /**
     * Set to a fixed string in onCreate and shown both as the version label and in the mail
     * subject.
     */
    String appVersion;
    /**
     * Found in onCreate before loadAd runs; loadAd adds the banner into it.
     */
    LinearLayout adContainer;
    AdView adView;
    ArrayList<List<String>> adData;
    List<String> adRow;

    /**
     * SENDTO with a bare mailto: URI keeps the chooser to mail apps. The recipient goes into
     * EXTRA_EMAIL as a String[] because that extra takes an array. The body is an empty string
     * passed through Html.fromHtml.
     */
    final void sendSupportEmail() {
        String mailTo = "support@devteam.example";
        String subject = "Mail From Happy Pregnancy " + appVersion + " - ANDROID";
        String content = "";
        Intent mailer = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        mailer.putExtra("android.intent.extra.EMAIL", new String[]{mailTo});
        mailer.putExtra("android.intent.extra.SUBJECT", subject);
        mailer.putExtra("android.intent.extra.TEXT", Html.fromHtml(content));
        startActivity(Intent.createChooser(mailer, "Happy Pregnancy"));
    }

    /**
     * The first catch swallows any failure while building or loading the banner. The listener is
     * set in a separate try, so if adView was never created the second call throws and is only
     * logged.
     */
    private void loadAd() {
        try {
            adData = AdConfig.adPageLists;
            // Row 0 of the ad table: column 0 is the on/off flag checked in onCreate, and column 1
            // is the ad unit id used here.
            adRow = adData.get(0);
            String adUnitId = adRow.get(1);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adContainer.addView(adView);
            // The load is requested only after the view is attached to the container.
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception exception_1) {
        }
        try {
            adView.setAdListener(new AboutUsAdListener(this));
        } catch (Exception e_3) {
            e_3.printStackTrace();
        }
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_about__us);
            ((RelativeLayout) findViewById(R.id.backhome)).setOnClickListener(new AboutUsCloseListener(this));
            try {
                adContainer = findViewById(R.id.adview);
                // Only the string "1", in any case, enables the ad. An empty table or a short row
                // throws here and is caught just below, so the rest of the screen is still set up.
                if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                    loadAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Must be set before the version label is filled and before any mail subject is built.
            appVersion = "3.4";
            TextView versionLabel = (TextView) findViewById(R.id.version);
            TextView aboutDesc = (TextView) findViewById(R.id.aboutuscontent);
            TextView supportLabel = (TextView) findViewById(R.id.support);
            TextView partnerSiteLabel = (TextView) findViewById(R.id.happywimmen);
            TextView developerSiteLabel = (TextView) findViewById(R.id.sofrcraftsystems);
            Button rateBtn = (Button) findViewById(R.id.ratetheapp);
            Button referBtn = (Button) findViewById(R.id.refertofriends);
            Button mailBtn = (Button) findViewById(R.id.mailtodeveloper);
            Button shareBtn = (Button) findViewById(R.id.shareapp);
            // Html.fromHtml turns the u tags into underlines, so the buttons read as links.
            rateBtn.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>RATE THE APP</u></font>"));
            referBtn.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>REFER TO FRIENDS</u></font>"));
            mailBtn.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>MAIL TO DEVELOPER</u></font>"));
            shareBtn.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>SHARE THE APP</u></font>"));
            aboutDesc.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\">Thanks for downloading this app. Support this app by rating and leaving a comment.We welcome your suggestions and feedback for continious improvement of the app.<br/></font>"));
            versionLabel.setText("Version " + appVersion);
            supportLabel.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>support@devteam.example</u></font>"));
            partnerSiteLabel.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>www.partnersite.example</u></font>"));
            developerSiteLabel.setText(Html.fromHtml("<FONT FACE=\"Myriad Pro\"><u>www.devteam.example</u></font>"));
            // The support label and the mail button share AboutUsFeedbackListener, so both taps
            // lead to the same action.
            supportLabel.setOnClickListener(new AboutUsFeedbackListener(this));
            shareBtn.setOnClickListener(new AboutUsShareListener(this));
            rateBtn.setOnClickListener(new AboutUsRateListener(this));
            referBtn.setOnClickListener(new AboutUsEmailListener(this));
            mailBtn.setOnClickListener(new AboutUsFeedbackListener(this));
            developerSiteLabel.setOnClickListener(new DeveloperSiteListener(this));
            partnerSiteLabel.setOnClickListener(new PartnerSiteListener(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
