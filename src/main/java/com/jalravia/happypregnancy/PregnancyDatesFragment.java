/*
 * Builds a screen of pregnancy dates, filling each value view from a string argument rendered as
 * HTML and each title from a fixed string resource, all in one asset typeface. Ads depend on the
 * first row of AdConfig.adPageLists: its first entry switches the ad on and its second gives the
 * ad unit id. rootView, set in onCreateView, is reused by onResume to hide the soft keyboard.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class PregnancyDatesFragment extends androidx.fragment.app.Fragment 
{

	/**
	 * Values read from the fragment arguments in onCreateView and shown through Html.fromHtml.
	 */
	String conception="";
	String dueDate="";
	String remainingDays="";
	String pregnancyWeek="";
	String fetalWeek="";
	String trimesterOneEnd="";
	String trimesterTwoEnd="";
	String trimester="";
	
	public String extraText1="";
	public String extraText2="";
	public String extraText3="";
	public String extraText4="";
	public String extraText5="";
	public String extraText6="  ";
	public String extraText7="  ";
	/**
	 * Set in loadAd to AdConfig.adPageLists and its first row.
	 */
	ArrayList<List<String>> adRows;
	LinearLayout adContainer;
	AdView adView;
	View rootView;
	List<String> adRow;
	
	@Override
	public void onResume()
	{
		// Uses rootView's window token, so onCreateView() must have run and set rootView before this method
		// is called.
		InputMethodManager inputMgr = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(rootView.getWindowToken(),0);
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) 
	{
		rootView=inflater.inflate(R.layout.duedate, container, false);

		getActivity().setProgressBarVisibility(true);

		// Typeface.createFromAsset throws when the font asset is missing, which aborts view
		// creation.
		Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(), "font/MyriadPro-Regular.otf");
		dueDate=getArguments().getString("DueDate");
		TextView dateView=(TextView) rootView.findViewById(R.id.date);
		TextView conceptionView=(TextView) rootView.findViewById(R.id.conceptiondate);
		TextView pregnantView=(TextView) rootView.findViewById(R.id.pregnantdate);
		TextView fetalView=(TextView) rootView.findViewById(R.id.fetalagedate);
		TextView remainingView=(TextView) rootView.findViewById(R.id.remainingdate);
		TextView trimesterView=(TextView) rootView.findViewById(R.id.timestardate);
		TextView trimesterOneView=(TextView) rootView.findViewById(R.id.frsttimestardate);
		TextView trimesterTwoView=(TextView) rootView.findViewById(R.id.scndtimestardate);
		
		TextView dateTitleView=(TextView) rootView.findViewById(R.id.datetitle);
		TextView conceptionTitleView=(TextView) rootView.findViewById(R.id.conceptionimgtitle);
		TextView pregnantTitleView=(TextView) rootView.findViewById(R.id.pregnanttitle);
		TextView fetalTitleView=(TextView) rootView.findViewById(R.id.fetalagetitle);
		TextView remainingTitleView=(TextView) rootView.findViewById(R.id.remainingtitle);
		TextView trimesterTitleView=(TextView) rootView.findViewById(R.id.timestartitle);
		TextView trimesterOneTitleView=(TextView) rootView.findViewById(R.id.frsttimestartitle);
		TextView trimesterTwoTitleView=(TextView) rootView.findViewById(R.id.scndtimestartitle);
		// Found before the ad block below, because loadAd adds its AdView to this container.
		adContainer=(LinearLayout) rootView.findViewById(R.id.adview);
		
		// Any exception while reading the ad config is printed and skipped, so the dates still
		// render without an ad.
		if(Build.VERSION.SDK_INT >= 9 ) {
    		try	{
	        	ArrayList<List<String>> adPageLists = AdConfig.adPageLists;
				// An empty list skips ads; a non-empty list whose first row is empty makes the get
				// throw, which the catch absorbs.
				if(adPageLists.size() !=0)				{
					// Only "1", compared ignoring case, loads an ad.
					if (adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
						loadAd();
					}
				}
    		}	catch (Exception e) {
        		e.printStackTrace();
			}
        } 

		// Keys must match those the caller placed in the arguments bundle, for example
		// strFetalWeek for fetal age and strTotalDaysRem for remaining days.
		conception=getArguments().getString("Conception");
		dueDate=getArguments().getString("DueDate");
		pregnancyWeek=getArguments().getString("PregnancyWeek");
		fetalWeek = getArguments().getString("strFetalWeek");
		remainingDays=getArguments().getString("strTotalDaysRem");
		trimesterOneEnd=getArguments().getString("Trim1Ends");
		trimesterTwoEnd=getArguments().getString("Trim2Ends");
		trimester=getArguments().getString("MyTrimester");
		
		dateTitleView.setText(R.string.DueDate);
		conceptionTitleView.setText(R.string.conception);
		pregnantTitleView.setText(R.string.pregnantfor1);
		fetalTitleView.setText(R.string.fetalage);
		remainingTitleView.setText(R.string.remaining);
		trimesterTitleView.setText(R.string.trimester);
		trimesterOneTitleView.setText(R.string.frsttrimester);
		trimesterTwoTitleView.setText(R.string.scndtrimester);
		
		
		conceptionView.setText(Html.fromHtml(conception));
		dateView.setText(Html.fromHtml(dueDate));
		pregnantView.setText(Html.fromHtml(pregnancyWeek));
		fetalView.setText(Html.fromHtml(fetalWeek));
		// Only remaining days gets a suffix, added before HTML parsing, so a value of 40 shows as
		// "40 days".
		remainingView.setText(Html.fromHtml(remainingDays+" days"));
		trimesterView.setText(Html.fromHtml(trimester));
		trimesterOneView.setText(Html.fromHtml(trimesterOneEnd));
		trimesterTwoView.setText(Html.fromHtml(trimesterTwoEnd));
		

		// The same typeface goes on all sixteen views, eight values and eight titles.
		conceptionView.setTypeface(typeFace);
		dateView.setTypeface(typeFace);
		pregnantView.setTypeface(typeFace);
		fetalView.setTypeface(typeFace);
		remainingView.setTypeface(typeFace);
		trimesterView.setTypeface(typeFace);
		trimesterOneView.setTypeface(typeFace);
		trimesterTwoView.setTypeface(typeFace);
		
		dateTitleView.setTypeface(typeFace);
		conceptionTitleView.setTypeface(typeFace);
		pregnantTitleView.setTypeface(typeFace);
		fetalTitleView.setTypeface(typeFace);
		remainingTitleView.setTypeface(typeFace);
		trimesterTitleView.setTypeface(typeFace);
		trimesterOneTitleView.setTypeface(typeFace);
		trimesterTwoTitleView.setTypeface(typeFace);
		
			
		return rootView;}


		/**
		 * Adds a medium-rectangle AdView, using the second entry of the first config row as its
		 * unit id, to adContainer and requests an ad; any exception in this first block is dropped
		 * without output.
		 */
		private void loadAd(){
			try
			{
				adRows = AdConfig.adPageLists;
				adRow = adRows.get(0);
				String adUnitId=adRow.get(1);
				adView=new AdView(getActivity());

		          adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
				
		        adView.setAdUnitId(adUnitId);
		        // MATCH_PARENT in both directions, so the ad fills adContainer.
		        adView.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		        adContainer.addView(adView);
		        AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
			catch (Exception e) {}
			// A separate try so the listener is still attempted when the request fails; if the
			// first block failed before adView was assigned, adView is null and this throws, which
			// is printed.
			try
			{
			adView.setAdListener(new ScanAdListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
}
