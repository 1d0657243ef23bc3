/*
 * Handles a weight row's cancel action: it hides the keyboard for the clicked view and collapses
 * the group position captured when the listener was built.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class WeightCollapseListener implements View.OnClickListener {
   final WeightExpandableAdapter adapter;
   final int groupPosition;

   WeightCollapseListener(WeightExpandableAdapter adapter, int groupPosition) {
      this.adapter = adapter;
      this.groupPosition = groupPosition;
   }

   @Override
   public void onClick(View v) {
      this.adapter.hideKeyboard(v);
      this.adapter.listView.collapseGroup(this.groupPosition);
   }
}
