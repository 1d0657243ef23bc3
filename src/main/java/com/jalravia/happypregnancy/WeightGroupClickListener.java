package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.ExpandableListView;

class WeightGroupClickListener implements ExpandableListView.OnGroupClickListener {
   final WeightExpandableAdapter adapter;

   WeightGroupClickListener(WeightExpandableAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
      this.adapter.hideKeyboard(v);
      // savedCount is 1 while a group is open; a click then clears editMode, as the open group
      // collapses, and a click on another group opens that one.
      if(this.adapter.savedCount == 1) {
         this.adapter.editMode = 0;
         this.adapter.savedCount = parent.isGroupExpanded(groupPosition) ? 0 : 1;
      } else {
         this.adapter.savedCount = 1;
      }

      // Returning false lets the list expand or collapse the group as usual.
      return false;
   }
}
