/*
 * Activity for setting reminders. It combines an expandable list driven by
 * ReminderExpandableListAdapter, a notification toggle stored in the "notification" preferences, a
 * close control and an optional banner ad. onCreate sets the toggle from the stored
 * notificationValue before attaching its change listener, so restoring the saved state does not
 * fire ReminderToggleListener. The adapter is then given the toggle itself. The list is refreshed
 * on every resume.
 */
package com.jalravia.happypregnancy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ReminderSet extends AppCompatActivity {

    ExpandableListView reminderList;
    ReminderExpandableListAdapter adapter;
    LinearLayout adContainer;
    ArrayList<List<String>> adConfig;
    List<String> adConfigRow;
    AdView adView;

    /**
     * Explicit broadcast to AlarmServiceBroadcastReciever. PillReminderSaveListener calls it when
     * saving with notificationValue 1.
     */
    protected void sendAlarmBroadcast() {
        Intent i = new Intent(ReminderSet.this, AlarmServiceBroadcastReciever.class);
        sendBroadcast(i, null);
    }

    /**
     * Builds a banner from the ad unit id in column 1 of the first AdConfig row and requests an
     * ad, dropping failures without output. The ReminderAdListener is set in its own try, so a
     * missing adView only prints an error.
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
            adView.setAdListener(new ReminderAdListener(ReminderSet.this));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_set);
        try {
            RelativeLayout close = (RelativeLayout) findViewById(R.id.backhome);
            close.setOnClickListener(new ReminderSetCloseListener(this));
            reminderList = (ExpandableListView) findViewById(R.id.expandablelistview);
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            // Moves the group indicator's left bound to 80 pixels short of the display width; for
            // example, 1000 on a 1080-pixel-wide screen.
            reminderList.setIndicatorBounds(width - 80, 0);

            ToggleButton toggle = (ToggleButton) findViewById(R.id.toggle);
            SharedPreferences sp = getSharedPreferences("notification", MODE_PRIVATE);
            SharedPreferences.Editor spedit = sp.edit();
            // A missing key reads as 0, so the toggle starts unchecked until a non-zero value has
            // been stored; any non-zero value shows as checked.
            int noteValue = sp.getInt("notificationValue", 0);
            try {
                if (noteValue == 0) {
                    toggle.setChecked(false);
                } else {
                    toggle.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener gets the preferences and an editor opened on them here.
            toggle.setOnCheckedChangeListener(new ReminderToggleListener(this, spedit, sp));
            adapter = new ReminderExpandableListAdapter(this, reminderList, toggle);
            reminderList.setAdapter(adapter);
            // adContainer must be found before loadBannerAd runs, because that method adds the
            // banner to it.
            adContainer = (LinearLayout) findViewById(R.id.adview);
            try {
                if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                    loadBannerAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // A failure anywhere in setup is only printed, and every later step, including
            // creating the adapter, is skipped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list rows from the adapter's current data each time the activity comes back
        // to the front.
        adapter.notifyDataSetChanged();
    }
}
