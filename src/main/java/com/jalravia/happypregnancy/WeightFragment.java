/*
 * Shows weight entries in an expandable list. onCreateView inflates the layout, places the group
 * indicator in the last 80 pixels of the screen width, replaces the shared static database helper
 * and readable handle, and attaches a WeightExpandableAdapter built on the same list. onResume
 * hides the soft keyboard for the root view each time the fragment comes back.
 */
package com.jalravia.happypregnancy;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

public class WeightFragment extends androidx.fragment.app.Fragment{
	
	
	/**
	 * Static, so it holds the list from the most recently created view of any instance of this
	 * fragment.
	 */
	static ExpandableListView listView;
	
	View rootView;
	static HappyPregnancyDbHelper dbHelper;
	static SQLiteDatabase database;
	
	        
	WeightExpandableAdapter adapter;
	 
	  @Override
	  public void onResume()
	  {
	     // rootView must already have been inflated by onCreateView(). The keyboard is hidden before the
	     // super call runs.
	     InputMethodManager imm = (InputMethodManager)(getActivity()).getSystemService(
	          "input_method");
	     imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	    super.onResume();
	  }


	 
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
   			
		 
        
        rootView = inflater.inflate(
    		      R.layout.weightexpandable, container, false);
		listView = (ExpandableListView) rootView.findViewById(R.id.lvExp);
		 DisplayMetrics metrics = new DisplayMetrics();
		 ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 int width = metrics.widthPixels;
		 listView.setIndicatorBounds(width-80, 0);
		 // The previous view's helper is closed before this one replaces it.
		 if (dbHelper != null) dbHelper.close();
		 dbHelper = new HappyPregnancyDbHelper(getActivity());
	       	database = dbHelper.getReadableDatabase();
	       	 
		adapter = new WeightExpandableAdapter(getActivity(),listView);
		listView.setAdapter(adapter);
		
		return rootView;

    }
}
