/*
 * Keeps one weight group open at a time: when a group expands, every other position below the size
 * of weightLabels is collapsed.
 */
package com.jalravia.happypregnancy;

import android.widget.ExpandableListView;

class WeightGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
   final WeightExpandableAdapter adapter;

   WeightGroupExpandListener(WeightExpandableAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onGroupExpand(int groupPosition) {
      for(int i = 0; i < this.adapter.weightLabels.size(); ++i) {
         if(i != groupPosition) {
            this.adapter.listView.collapseGroup(i);
         }
      }

   }
}
