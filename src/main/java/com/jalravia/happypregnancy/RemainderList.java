/*
 * Activity with a toolbar and a ListView of reminders, plus a banner ad when AdConfig enables it.
 * The toolbar's up arrow and the back key both finish it. onCreate reads the extras first, sets up
 * the toolbar and the optional ad, and only then attaches the list adapter.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored reminders through ReminderTextListAdapter, selected by the "flag" and "reminderName"
 * extras.
 */
public class RemainderList extends AppCompatActivity {
    LinearLayout adContainer;
    ArrayList<List<String>> adConfig;
    List<String> adConfigRow;
    AdView adView;

    /**
     * Adds a banner built from the ad unit id in column 1 of the first AdConfig row to
     * adContainer, then requests an ad. Failures there are dropped without output. The
     * RemainderAdListener is set in a separate try, which prints the error if adView was never
     * created.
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
            adView.setAdListener(new RemainderAdListener(RemainderList.this));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainder_list);
        try {
            Intent intent = getIntent();
            // Without a flag extra the value is 1, and a missing reminderName gives null; both are
            // passed on to the adapter as they are.
            int flag = intent.getIntExtra("flag", 1);
            String name = intent.getStringExtra("reminderName");

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // An empty title leaves the toolbar without title text next to the up arrow.
            setTitle("");
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R.drawable.arrow_back_img_selector);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ListView listView = (ListView) findViewById(R.id.remainderlist);
            adContainer = (LinearLayout) findViewById(R.id.adview);
            try {
                // Only "1" in column 0 of the first AdConfig row, in any case, shows the banner.
                // An error here is printed, and the list is still built.
                if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                    loadBannerAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter is built with the application context, not the activity.
            ReminderTextListAdapter adapter = new ReminderTextListAdapter(getApplicationContext(), flag, name);
            listView.setAdapter(adapter);

        } catch (Exception e) {
            // Any earlier failure, such as a missing toolbar view, is only printed. The activity
            // stays open with whatever had already been set up.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow reports android.R.id.home and finishes the activity. Other
            // items go to the default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
