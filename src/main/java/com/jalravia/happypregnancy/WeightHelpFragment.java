/*
 * Shows one week's weight and BMI summary built from fragment arguments. onCreateView inflates the
 * layout, wires the chart button and may add a medium-rectangle ad. It then reads the string
 * arguments and splits AboveBMI on spaces to build the height, weight and title lines. It fills
 * the BMI, weight-gain and delivery-weight labels and applies the Myriad Pro typeface loaded from
 * assets. onResume hides the soft keyboard using rootView's window, so onCreateView must have set
 * rootView first.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class WeightHelpFragment extends Fragment {
    View rootView;
    private Button wtChartButton;
    private LinearLayout containerLayout;
    LinearLayout adContainer;
    private TextView mainText, bmiTopText, bmiText, bmiBottomText, weightGainTopText, weightGainText, weightGainBottomText, approxTopText, approxText;
    private Typeface typeface;
    AdView adView;
    ArrayList<List<String>> adData;
    List<String> adRow;
    private int loadCount = 0;

    /**
     * Failures while building or loading the ad are swallowed. Setting the listener is a separate
     * try, so a missing adView there is only logged.
     */
    private void loadAd() {
        try {
            adData = AdConfig.adPageLists;
            adRow = adData.get(0);
            String adUnitId = adRow.get(1);
            adView = new AdView(getActivity());
            // A medium rectangle that fills its container, where the about screen uses a
            // wrap-content banner.
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception exception_1) {
        }
        try {
            // WeightHelpAdListener receives the load callbacks for this ad.
            adView.setAdListener(new WeightHelpAdListener(this));
        } catch (Exception e_3) {
            e_3.printStackTrace();
        }
        return;
    }

    @Override
    public void onResume() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded on every view creation. A missing asset throws here, before the try, so the
        // exception leaves this method.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/MyriadPro-Regular.otf");
        // The help argument is used only in the failure log at the end.
        String help = getArguments().getString("help");
        rootView = inflater.inflate(R.layout.main1, container, false);
        try {
            containerLayout = rootView.findViewById(R.id.lllayout);
            wtChartButton = rootView.findViewById(R.id.btn_wtchart);
            bmiTopText = rootView.findViewById(R.id.txt_bmitop);
            bmiText = rootView.findViewById(R.id.txt_bmi);
            bmiBottomText = rootView.findViewById(R.id.txt_bmibottom);
            weightGainTopText = rootView.findViewById(R.id.txt_weightgaintop);
            weightGainText = rootView.findViewById(R.id.txt_weightgain);
            weightGainBottomText = rootView.findViewById(R.id.txt_weightgainbottom);
            approxTopText = rootView.findViewById(R.id.txt_approxtop);
            approxText = rootView.findViewById(R.id.txt_approx);
            mainText = rootView.findViewById(R.id.main1text);
            wtChartButton.setOnClickListener(new WeightChartClickListener(this));
            adContainer = rootView.findViewById(R.id.adview);
            if (Build.VERSION.SDK_INT >= 9) {
                try {
                    // The size check lets an empty table skip the ad without throwing; a row with
                    // no column 0 still throws and is logged below.
                    if (AdConfig.adPageLists.size() != 0 && AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                        loadAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String weekPregInfo = getArguments().getString("PregInfo");
            String aboveBmi = getArguments().getString("AboveBMI");
            String bmi = getArguments().getString("BMI");
            String bmiStatus = getArguments().getString("BMIStatus");
            String weightGainApp = getArguments().getString("WeightGainApp");
            String weightGainWeek = getArguments().getString("WeightGainWk");
            String weightGain = getArguments().getString("WeightGain");
            String deliveryWeight = getArguments().getString("DeliveryWeight");
            // AboveBMI must split into at least 11 space-separated tokens: 0 to 2 build the height
            // line, 3 to 6 the weight line, and 9 and 10 the title. A shorter string throws and
            // jumps to the final catch.
            String[] enterBMI = aboveBmi.split(" ");
            TextView text1 = rootView.findViewById(R.id.weektitleheight);
            TextView text2 = rootView.findViewById(R.id.weektitle);
            text2.setText(enterBMI[9] + " " + enterBMI[10]);
            text2.setTypeface(typeface);
            // Tokens 0 and 1 are joined with no space, with '=' turned into ':'. The unit token
            // follows after a space with every 's' removed.
            text1.setText(Html.fromHtml("Entered " + enterBMI[0] + enterBMI[1].replace("=", ":") + " " + enterBMI[2].replace("s", "")));
            text1.setTypeface(typeface);
            TextView text3 = rootView.findViewById(R.id.weektitleweight);
            text3.setText(Html.fromHtml(enterBMI[3] + enterBMI[4] + enterBMI[5].replace("=", ":") + " " + enterBMI[6].replace("s", "")));
            text3.setTypeface(typeface);
            bmiTopText.setText("BMI (Body Mass Index)");
            bmiText.setText(bmi);
            bmiBottomText.setText(bmiStatus);
            weightGainTopText.setText("Weight Gain for Week " + weightGainWeek);
            weightGainText.setText(weightGain);
            weightGainBottomText.setText("( " + weightGainApp + " )");
            approxTopText.setText("Approximate Weight during your delivery");
            approxText.setText(deliveryWeight);
            // Shown only after every label above is filled; an earlier exception leaves it as the
            // layout defines it.
            containerLayout.setVisibility(View.VISIBLE);
            mainText.setTextSize(20);
            // weekPregInfo is wrapped in html tags and rendered as HTML, so any markup in it shows
            // formatted.
            mainText.setText(Html.fromHtml("<html>" + weekPregInfo + "</html>"));
            bmiTopText.setTypeface(typeface);
            bmiText.setTypeface(typeface);
            bmiBottomText.setTypeface(typeface);
            weightGainTopText.setTypeface(typeface);
            weightGainText.setTypeface(typeface);
            weightGainBottomText.setTypeface(typeface);
            approxTopText.setTypeface(typeface);
            approxText.setTypeface(typeface);
            mainText.setTypeface(typeface);
        } catch (Exception e2) {
            Log.d("Final Catch", "Catch");
            Log.d("myIntent", "GetHelp" + help + "  " + e2.toString());
        }
        return rootView;
    }
}
