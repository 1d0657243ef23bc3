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

/**
 * Weight tab: an expandable list backed by WeightExpandableAdapter. The list view, helper and
 * database are static, so a new fragment instance replaces them.
 */
public class WeightFragment extends androidx.fragment.app.i{
	
	
	static ExpandableListView listView;
	
	View rootView;
	static HappyPregnancyDbHelper dbHelper;
	static SQLiteDatabase database;
	
	        
	WeightExpandableAdapter adapter;
	 
	  @Override
	  public void T()
	  {
	     // rootView must already have been inflated by a(). The keyboard is hidden before the
	     // super call runs.
	     InputMethodManager imm = (InputMethodManager)(f()).getSystemService(
	          "input_method");
	     imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
	    super.T();
	  }


	 
	@Override
    public View a(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
   			
		 
        
        // The view is not attached here (false is passed); the returned view is attached by the
        // caller.
        rootView = inflater.inflate(
    		      R.layout.weightexpandable, container, false);
		listView = (ExpandableListView) rootView.findViewById(R.id.lvExp);
		 DisplayMetrics metrics = new DisplayMetrics();
		 ((Activity)m()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 int width = metrics.widthPixels;
		 // The group indicator starts 80 pixels from the right edge, e.g. 1000 on a
		 // 1080-pixel-wide screen.
		 listView.setIndicatorBounds(width-80, 0);
		 dbHelper = new HappyPregnancyDbHelper(f());
	       	database = dbHelper.getReadableDatabase();
	       	 
		adapter = new WeightExpandableAdapter(f(),listView);
		listView.setAdapter(adapter);
		
		return rootView;

    }
}
