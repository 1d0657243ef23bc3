/*
 * Backs an expandable list of weekly journal entries, where each group is a week key from the
 * database with one child holding its mood and notes joined by an underscore. loadData pulls three
 * parallel lists from getJournalEntries (index 0 week titles, 1 moods, 2 notes) and rebuilds
 * childMap. The list getters read groupKeys and childMapCopy, which point at those same objects.
 * Child rows show two fields with Edit, Save and Cancel buttons wired to EditModeListener,
 * JournalSaveListener and JournalCollapseListener. Groups titled "ads" or "ads1" show an ad row
 * instead.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JournalAdapter extends BaseExpandableListAdapter {
   Context context;
   List<String> groupList;
   Typeface typeface;
   private List<String> groupKeys;
   private HashMap<String, List<String>> childMapCopy;
   List<String> groupTitles;
   HashMap<String, List<String>> childMap;
   ArrayList<ArrayList<String>> allData;
   ExpandableListView listView;
   List<String> moods;
   List<String> notes;
   /**
    * 0 shows saved entries read-only with Edit visible; any other value shows them editable with
    * Save visible. JournalSaveListener resets it to 0.
    */
   int editMode = 0;
   int expanded = 0;
   /**
    * Static, so every JournalAdapter shares it; JournalSaveListener closes and replaces it on each
    * save.
    */
   static HappyPregnancyDbHelper dbHelper;
   static SQLiteDatabase database;
   LinearLayout adContainer;
   com.google.android.gms.ads.AdView adView;
   ArrayList<List<String>> rawData;
   List<String> firstRow;

   /**
    * Only loading is inside the try. The listener setup after it needs listView, which is assigned
    * as the block's last step.
    */
   public JournalAdapter(Context context, ExpandableListView listView) {
	   try{
      this.context = context;
      this.typeface = Typeface.createFromAsset(context.getAssets(), "font/MyriadPro-Regular.otf");
      // The previous adapter's helper is closed before this one replaces it.
      if (dbHelper != null) dbHelper.close();
      dbHelper = new HappyPregnancyDbHelper(context);
      this.loadData();
      // Repeats the aliasing loadData already did, so both names point at the same list and map.
      this.groupKeys = this.groupTitles;
      this.childMapCopy = this.childMap;
      this.groupList = this.moods;
      this.listView = listView;
	   }
	   catch(Exception e){
		   e.printStackTrace();
	   }
      // FOCUS_AFTER_DESCENDANTS lets the EditText fields inside a child take focus ahead of the
      // list row itself.
      this.listView.setOnGroupClickListener(new GroupClickToggleListener(this));
      this.listView.setOnGroupExpandListener(new GroupExpandListener(this));
      this.listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
   }

   /**
    * Builds a medium-rectangle AdView filling adContainer, using the ad unit id from the second
    * entry of the first row of AdConfig.adPageLists, and requests an ad. Failures while building
    * are swallowed silently. The JournalAdListener attached afterwards captures the current
    * adContainer so that it can later show or hide it.
    */
   private void loadAdView() {
	   
	   try{		
			 rawData = AdConfig.adPageLists;
			 firstRow = rawData.get(0);
			 String adId = firstRow.get(1);
			adView = new com.google.android.gms.ads.AdView(context);
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			adView.setAdUnitId(adId);
			adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			adContainer.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch(Exception e){
			
		}
		
		try{
			adView.setAdListener(new JournalAdListener(this));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	   
	   
	   
   }
   /**
    * Reads index i from all three lists, so titles and notes need at least as many entries as
    * moods. A repeated week title replaces the earlier child in childMap, while groupKeys still
    * lists it twice. Example: titles [1, 2], moods ["Happy", ""] and notes ["Walked", ""] give the
    * children "Happy_Walked" and "_".
    */
   public void loadData() {
      this.allData = dbHelper.getJournalEntries();
      this.moods = this.allData.get(1);
      this.notes = this.allData.get(2);
      this.groupTitles = this.allData.get(0);
      this.childMap = new HashMap();

      for(int i = 0; i < this.moods.size(); ++i) {
         ArrayList eachGroup = new ArrayList();
         // Empty mood and notes give exactly "_", which getChildView treats as an entry not yet
         // filled in.
         eachGroup.add(this.moods.get(i) + "_" + this.notes.get(i));
         String groupKey = this.groupTitles.get(i);
         this.childMap.put(groupKey, eachGroup);
      }

      Log.d("log", this.childMap.toString());
      this.groupKeys = this.groupTitles;
      this.childMapCopy = this.childMap;
      this.groupList = this.moods;
   }

   public void hideKeyboard(View v) {
      // "input_method" is the value of Context.INPUT_METHOD_SERVICE. Flag 0 hides the keyboard
      // without extra conditions.
      InputMethodManager imm = (InputMethodManager)this.context.getSystemService("input_method");
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
   }

   @Override
   public Object getChild(int groupPosition, int childPosition) {
      // Looks up the week key at groupPosition and then its list. A key with no entry in
      // childMapCopy throws a NullPointerException.
      return this.childMapCopy.get(this.groupKeys.get(groupPosition)).get(childPosition);
   }

   @Override
   public long getChildId(int groupPosition, int childPosition) {
      return (long)childPosition;
   }

   @Override
   public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
	   try{
      final String childText = (String)this.getChild(groupPosition, childPosition);
      // A recycled row is reused, so every field text, enabled state and button visibility below
      // is set again to clear what its previous group showed.
      if(convertView == null) {
         LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
         convertView = inflater.inflate(R.layout.journal_expandable_list_item_2, parent, false);
      }

      EditText edt1 = (EditText)convertView.findViewById(R.id.edtj1);
      EditText edt2 = (EditText)convertView.findViewById(R.id.edtj2);
      Button btnEdit = (Button)convertView.findViewById(R.id.jbtnok);
      Button btnSave = (Button)convertView.findViewById(R.id.jbtnexit);
      Button btnCancel = (Button)convertView.findViewById(R.id.jbtcancel);
      LinearLayout linLayout = (LinearLayout)convertView.findViewById(R.id.linearlayout);
      edt1.setTypeface(this.typeface);
      edt2.setTypeface(this.typeface);
      btnEdit.setText(R.string.edit);
      btnSave.setText(R.string.save);
      btnCancel.setText(R.string.cancel);
      btnEdit.setTypeface(this.typeface);
      btnSave.setTypeface(this.typeface);
      btnCancel.setTypeface(this.typeface);
      // Limit -1 keeps trailing empty strings, so "Happy_" splits into ["Happy", ""] and index 1
      // exists for any text containing an underscore.
      final String[] childSpliton = childText.split("_", -1);
      linLayout.setVisibility(View.VISIBLE);
      // The "_" case is an empty entry. Both fields start blank and editable, and only Save is
      // shown.
      if(childText.equals("_")) {
         edt1.setEnabled(true);
         edt2.setEnabled(true);
         edt1.setText("");
         edt2.setText("");
         btnEdit.setVisibility(View.GONE);
         btnSave.setVisibility(View.VISIBLE);
      } else if(!childText.equals("ads_ads") && !childText.equalsIgnoreCase("ads1_ads1")) {
         if(this.editMode == 0) {
            edt1.setEnabled(false);
            edt2.setEnabled(false);
            edt1.setText(childSpliton[0]);
            edt2.setText(childSpliton[1]);
            btnSave.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
         } else {
            edt1.setEnabled(true);
            edt2.setEnabled(true);
            edt1.setText(childSpliton[0]);
            edt2.setText(childSpliton[1]);
            btnSave.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
         }
      } else {
         linLayout.setVisibility(View.GONE);
      }

      // Listeners are rebuilt on each bind so they hold this row's fields and groupPosition.
      // JournalSaveListener uses that position to pick the database row.
      btnEdit.setOnClickListener(new EditModeListener(this, edt1, edt2, btnEdit, btnSave));
      btnCancel.setOnClickListener(new JournalCollapseListener(this, groupPosition));
      btnSave.setOnClickListener(new JournalSaveListener(this, btnEdit, btnSave, edt1, edt2, groupPosition));
	   }
	   catch(Exception e){
		   Log.e("adscheck","adscheck");
		   e.printStackTrace();
	   }
      return convertView;
   }

   @Override
   public int getChildrenCount(int groupPosition) {
      // Each list built by loadData holds one element, so every week with a map entry reports one
      // child.
      return this.childMapCopy.get(this.groupKeys.get(groupPosition)).size();
   }

   @Override
   public Object getGroup(int groupPosition) {
      try {
         return this.groupKeys.get(groupPosition);
      } catch (Exception e) {
         e.printStackTrace();
         // On failure this returns an Integer. The String cast in getGroupView then throws inside
         // that method's own try.
         return Integer.valueOf(0);
      }
   }

   @Override
   public int getGroupCount() {
      try {
         // Returns 0 while groupKeys is still null, for example when loading failed in the
         // constructor.
         return this.groupKeys.size();
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   @Override
   public long getGroupId(int groupPosition) {
      return (long)groupPosition;
   }

   @Override
   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
	   try{
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
	      String headerTitle = (String)this.getGroup(groupPosition);
	      // Week rows inflate a fresh header each time and ignore convertView. The title reads
	      // "Week " plus the key, e.g. "Week 12".
	      if(!headerTitle.equalsIgnoreCase("ads") && !headerTitle.equalsIgnoreCase("ads1")) {
			convertView = inflater.inflate(R.layout.journal_expandable_list_item_1, parent, false);
			TextView lblListHeader = (TextView)convertView.findViewById(R.id.text1);
	
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText("Week " + headerTitle);
			lblListHeader.setTypeface(this.typeface);
	      } else {
								
	    	  // Ad rows also inflate a fresh layout on every bind, so every bind of an ad group
	    	  // starts a new ad request.
	    	  convertView = inflater.inflate(R.layout.nativeadlayout, parent, false);
				// Kept in the field so that loadAdView, and the JournalAdListener it creates, act
				// on this row's container.
				adContainer = (LinearLayout)convertView.findViewById(R.id.adview);
				adContainer.setVisibility(View.VISIBLE);
				// Removes any earlier AdView before loadAdView adds a new one.
				adContainer.removeAllViews();
				adContainer = (LinearLayout)convertView.findViewById(R.id.adview);
				
				if(Build.VERSION.SDK_INT >= 9)	{
				      
			 			try{
				 			String adStatus = AdConfig.adPageLists.get(0).get(0);
				 			// Only "1", compared ignoring case, loads an ad.
				 			if(adStatus.equalsIgnoreCase("1")) {
				 				loadAdView();
				 			}
				 					
				 			}catch(Exception e){
								e.printStackTrace();
							}	
				 			
				}

	      }
	   }
	   catch(Exception e){
		   e.printStackTrace();
	   }
      return convertView;
   }

   @Override
   public boolean hasStableIds() {
      // False tells the list that ids are positions and may not match the same item after the data
      // changes.
      return false;
   }

   @Override
   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
