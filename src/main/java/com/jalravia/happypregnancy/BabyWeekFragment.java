/*
 * Shows a page of HTML text and an image, both named by the fragment's arguments, in a bundled
 * font. onCreateView inflates the layout, finds adLayout, optionally loads an ad, maps some image
 * names to other drawable names, looks the drawable up by name and fills the views. When the first
 * entry of the first row of AdConfig.adPageLists is "1", loadAdView adds a medium-rectangle ad to
 * adLayout and attaches BabyWeekAdListener, which shows or hides adLayout. onResume hides the soft
 * keyboard with babyView's window token, so it relies on onCreateView having run first.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

public class BabyWeekFragment extends androidx.fragment.app.Fragment {
    View babyView;
    String weekData = "";
    String imageName = "";
    LinearLayout adLayout;
    List<String> adRow;
    ArrayList<List<String>> adData;
    com.google.android.gms.ads.AdView adView;

    /**
     * Takes the ad unit id from the second entry of the first row of AdConfig.adPageLists, so that
     * row needs at least two entries. Any exception while building or loading the ad is dropped
     * and no ad is added. adLayout must already be set, which onCreateView does before calling
     * this.
     */
    private void loadAdView() {
        try {
            adData = AdConfig.adPageLists;
            adRow = adData.get(0);
            String adUnitId = adRow.get(1);
            adView = new com.google.android.gms.ads.AdView(getActivity());
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The ad fills adLayout, whose visibility BabyWeekAdListener changes later.
            adLayout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        try {
            adView.setAdListener(new BabyWeekAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // getActivity() must be non-null here, and babyView is the view inflated in onCreateView.
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(babyView.getWindowToken(), 0);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "font/MyriadPro-Regular.otf");
        babyView = inflater.inflate(R.layout.babythisweek, container, false);
        TextView weekDataTxt = (TextView) babyView.findViewById(R.id.weekdatatxt);
        ImageView babyImg = (ImageView) babyView.findViewById(R.id.babyimg);
        // getString gives null for a missing key, and the name comparisons below would then throw.
        imageName = this.getArguments().getString("ImageWeek");
        weekData = this.getArguments().getString("WeekData");
        // adLayout is found before the ad check, because loadAdView and the listener both use it.
        adLayout = (LinearLayout) babyView.findViewById(R.id.adview);

        if (Build.VERSION.SDK_INT >= 9) {
            try {
                // An empty or missing list throws here; the exception is printed and the page
                // shows without an ad.
                String nativeAdDisplay = AdConfig.adPageLists.get(0).get(0);
                // Only "1", compared ignoring case, loads an ad.
                if (nativeAdDisplay.equalsIgnoreCase("1")) {
                    loadAdView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Resources resources = this.getResources();
        int id;
        // Some names are mapped to other drawable names, e.g. "22to24" becomes "wk21to24" and
        // "week20" shows "week19"; any other name is used as given.
        if (imageName.equals("week20")) {
            imageName = "week19";
        } else if (imageName.equals("22to24")) {
            imageName = "wk21to24";
        } else if (imageName.equals("25to28")) {
            imageName = "wk25to28";
        } else if (imageName.equals("29to32")) {
            imageName = "wk29to32";
        } else if (imageName.equals("33to36")) {
            imageName = "wk33to36";
        } else if (imageName.equals("37to40")) {
            imageName = "wk37to40";
        }

        // getIdentifier returns 0 when no drawable has this name in the package.
        id = resources.getIdentifier(imageName, "drawable", "com.jalravia.happypregnancy");
        babyImg.setImageResource(id);
        // Html.fromHtml renders the argument's markup as styled text.
        weekDataTxt.setText(Html.fromHtml(weekData));
        weekDataTxt.setTypeface(typeface);
        return babyView;
    }
}
