/*
 * Activity that pages through tip strings wrapped in HTML in a ViewPager, and picks which tips to
 * build from the number carried in the "help" string extra. onCreate parses that extra into
 * helpMode and adds a banner ad when the first row of AdConfig.adPageLists enables it. It then
 * calls loadTipsContent to fill tips and tipCount before passing both to WeekPagerAdapter. That
 * order matters, because the adapter receives the list and the count when it is constructed.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class OvulationPlanner extends AppCompatActivity {
    ArrayList<String> tips;
    LinearLayout adContainer;
    TextView mainTitle;
    TextView titleText;
    public WeekPagerAdapter tipsAdapter;
    private int currentIndex = 0;
    private int counter = 0;
    public int tipCount = 0;
    /**
     * Copied from mode in onCreate; it picks the branch in loadTipsContent, which handles 2, 100,
     * 15 and 4.
     */
    private int helpMode = 0;
    int mode;
    String label = "";
    public int position = 0;
    private ViewPager viewPager;
    ArrayList<List<String>> adConfig;
    List<String> adConfigRow;
    AdView adView;


    /**
     * Resolves a string resource by name at run time; getIdentifier returns 0 when no resource has
     * that name.
     */
    public static int getStringResourceId(Context ctx, String name) {
        int resID = ctx.getResources().
                getIdentifier(name, "string", ctx.getPackageName());
        return resID;
    }

    /**
     * Builds a banner from the ad unit id in column 1 of the first AdConfig row, adds it to
     * adContainer, then requests an ad. Failures while building or loading are dropped without
     * output. The listener is set in a separate try, so if adView was never created that step
     * throws and the exception is printed.
     */
    private void loadBannerAd() {
        try {
            adConfig = AdConfig.adPageLists;
            adConfigRow = adConfig.get(0);
            String adID = adConfigRow.get(1);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adID);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);


        } catch (Exception e) {

        }
        try {
            adView.setAdListener(new PlannerAdListener(OvulationPlanner.this));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Fills tips and tipCount for the current helpMode. Any other mode leaves both as they were,
     * which is null and 0 on the first call.
     */
    public void loadTipsContent() {
        try {
            // Mode 2 tries the names PWeek0 through PWeek44, 45 in all, and skips any name whose
            // id is 0.
            if (helpMode == 2) {
                tipCount = 44;
                tips = new ArrayList();
                for (int j = 0; j <= 44; j++) {
                    String resourceName = "PWeek" + String.valueOf(j);
                    int resId = getStringResourceId(getApplicationContext(), resourceName);
                    if (resId != 0) {
                        String tipHtml = "<html><FONT FACE=\"Myriad Pro\"><h6><font color=\"#7e8082\">" + getString(resId) + "</h6></font></html>";
                        tips.add(tipHtml);
                    }
                }
            } else if (helpMode == 100) {
                tipCount = 44;
                tips = new ArrayList();
                for (int j = 1; j <= tipCount; j++) {
                    String tipBlocks = "";
                    for (int k = 1; k <= 7; k++) {
                        String resourceName = "DailyTips" + j + "_";
                        resourceName += String.valueOf(k);
                        int resId = getStringResourceId(getApplicationContext(), resourceName);
                        tipBlocks += "<font color=\"#7e8082\">" + "Day" + "<font color=\"#7e8082\">" + k + ":" + "<br/>" + "<html><FONT FACE=\"Myriad Pro\"><h6><font color=\"#7e8082\">" + getString(resId) + "</h6></font></html>";
                    }
                    tips.add(tipBlocks);
                }
            } else if (helpMode == 15) {
                tipCount = 57;
                tips = new ArrayList();
                String[] arTips = getResources().getStringArray(R.array.Facts);
                for (int j = 0; j <= 57; j++) {
                    tips.add("<html><FONT FACE=\"Myriad Pro\"><h6><font color=\"#7e8082\">" + arTips[j] + "</h6></font></html>");
                }
            } else if (helpMode == 4) {
                tipCount = 1;
                Intent intent = getIntent();
                Bundle b = intent.getExtras();
                String cycleTips = b.getString("OvulationInfo");
                tips = new ArrayList();
                tips.add(cycleTips);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovulation_planner);
        try {
            mode = 0;
            Intent intent = getIntent();
            Bundle b = intent.getExtras();
            String helpType = b.getString("help");
            mode = Integer.parseInt(helpType);
            mainTitle = (TextView) findViewById(R.id.txtmaintitle);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            titleText = (TextView) findViewById(R.id.titletextov);

            helpMode = mode;
            RelativeLayout close = (RelativeLayout) findViewById(R.id.backhome);
            close.setOnClickListener(new PlannerCloseListener(this));
            adContainer = (LinearLayout) findViewById(R.id.adview);
            try {
                // Column 0 of the first AdConfig row acts as a switch: only "1", in any case,
                // loads the banner. A missing row is caught here, so the tips still load.
                if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                    loadBannerAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadTipsContent();
            this.tipsAdapter = new WeekPagerAdapter(getApplicationContext(), tipCount, tips, helpMode);
            this.viewPager.setAdapter(this.tipsAdapter);
            viewPager.addOnPageChangeListener(new PlannerPageChangeListener(this));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }


    }


}
