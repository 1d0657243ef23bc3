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
      // savedCount alternates between 0 and 1 on each group click; every second click also clears
      // editMode.
      if(this.adapter.savedCount == 1) {
         this.adapter.editMode = 0;
         this.adapter.savedCount = 0;
      } else {
         this.adapter.savedCount = 1;
      }

      // Returning false lets the list expand or collapse the group as usual.
      return false;
   }
}
