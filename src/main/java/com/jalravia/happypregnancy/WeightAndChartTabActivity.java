/*
 * Shows a weight page and a weight chart page in a tabbed pager, with a back area that gets a
 * click listener and an optional banner ad. onCreate sets the layout, fills the pager through
 * setupPages and ties the tab strip to it. It then loads the banner only when the first ad
 * configuration row is switched on. reloadPages swaps in a new adapter with fresh fragment
 * instances. TabPagerAdapter keeps fragments and tab titles in two parallel lists indexed by page
 * position.
 */
package com.jalravia.happypregnancy;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WeightAndChartTabActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    LinearLayout adContainer;
    ArrayList<List<String>> configRows;
    List<String> configRow;
    AdView adView;

    /**
     * Loads a banner ad into the ad container.
     */
    private void setupAdBanner() {
        try {
            // The first configuration row supplies the banner settings: item 0 is the on switch
            // that onCreate checks, and item 1 is the ad unit id used here.
            configRows = AdConfig.adPageLists;
            configRow = configRows.get(0);
            String adUnitId = configRow.get(1);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The view is added to the container before the request is built, so the container
            // must already be found, as onCreate does before calling this.
            adContainer.addView(adView);
            AdRequest.Builder mAdRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = mAdRequestBuilder.build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        try {
            // Kept in its own try so that the listener is attached even when loading failed
            // part-way; if adView was never created, the resulting exception is only printed.
            adView.setAdListener(new ChartAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPages() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new WeightFragment(), "WEIGHT");
        pagerAdapter.addFragment(new WeightChartFragment(), "CHART");
        pagerAdapter.notifyDataSetChanged();
        // The adapter gets both pages before it is set on the pager, so the tab strip can read
        // their titles when it is linked in onCreate.
        viewPager.setAdapter(pagerAdapter);
    }

    public void reloadPages() {
        try {
            // Does nothing until onCreate has found the pager, and prints any failure instead of
            // throwing.
            if (viewPager != null) {
                TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                pagerAdapter.addFragment(new WeightFragment(), "WEIGHT");
                pagerAdapter.addFragment(new WeightChartFragment(), "CHART");
                pagerAdapter.notifyDataSetChanged();
                viewPager.setAdapter(pagerAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_weight_chart_tab);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            setupPages();

            tabLayout = (TabLayout) findViewById(R.id.tablayout);
            // Runs after setupPages, because the tab strip takes its tabs from the adapter already
            // set on the pager.
            tabLayout.setupWithViewPager(viewPager);
            RelativeLayout back = (RelativeLayout) findViewById(R.id.backhome);
            back.setOnClickListener(new ActivityCloseListener(this));

            //Banner Ad load
            adContainer = (LinearLayout) findViewById(R.id.adview);
            try {
                // Only the exact text "1", ignoring case, turns the banner on; a missing row or
                // item throws here and is printed, leaving the ad container empty.
                if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                    setupAdBanner();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up control closes the screen directly.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment adapter for pager replacements.
     */
    static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * fragments and titles grow together in addFragment, so the same index gives a page and
         * its tab title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added so far.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
