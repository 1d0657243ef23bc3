/*
 * Shows a screen with an expandable list of health problems filled by HealthProblemAdapter, a back
 * control that finishes through FinishClickListener, and an optional banner ad. onCreate inflates
 * the layout, places the group indicator near the right edge, replaces the shared static database
 * helper and readable handle, then attaches the adapter. The ad is loaded only when the first
 * entry of the first row of AdConfig.adPageLists equals "1" ignoring case. loadAdView then takes
 * the ad unit id from the second entry of that row.
 */
package com.jalravia.happypregnancy;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CommonHealthProblem extends AppCompatActivity{
	LinearLayout adContainer;
	AdView adView;
	ArrayList<List<String>> rows;
	List<String> firstRow;
	
	static ExpandableListView expandableList;
	static HappyPregnancyDbHelper dbHelper;
	static SQLiteDatabase database;
	
	HealthProblemAdapter adapter;

	/**
	 * Builds a wrap-content banner, adds it to adContainer and requests an ad, so onCreate must
	 * assign adContainer first. Each block's failure is caught and printed. If the first block
	 * throws before adView is assigned, the listener step throws as well and is only printed.
	 */
	private void loadAdView() {
		try{		
			 rows = AdConfig.adPageLists;
			 firstRow = rows.get(0);
			 String adId = firstRow.get(1);
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(adId);
			adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			adContainer.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			adView.setAdListener(new ProblemAdListener(this));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			setContentView(R.layout.activity_common_health_problem);
			expandableList = (ExpandableListView) findViewById(R.id.lvExp);
		
			 RelativeLayout backhome = (RelativeLayout) findViewById(R.id.backhome);
			 backhome.setOnClickListener(new FinishClickListener(this));
			
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			// The left bound is the screen width minus 80 pixels; on a 1080-pixel-wide display it
			// is 1000.
			expandableList.setIndicatorBounds(width-80, 0);
				
				// The previous visit's helper is closed before this one replaces it.
				if (dbHelper != null) dbHelper.close();
				dbHelper = new HappyPregnancyDbHelper(getApplicationContext());
				database = dbHelper.getReadableDatabase();
				
				adapter = new HealthProblemAdapter(this,expandableList);
				expandableList.setAdapter(adapter);
				
				try{
					adContainer = (LinearLayout)findViewById(R.id.adview);
				
				// A missing row or entry throws here and is caught below, so the screen simply
				// shows no ad.
				String adStatus = AdConfig.adPageLists.get(0).get(0);
				 if(adStatus.equalsIgnoreCase("1")){
		 				loadAdView();
		 			}
				}
				catch(Exception e){
					e.printStackTrace();
				}
		}
		catch(Exception e){
				e.printStackTrace();
		}
	}
}
