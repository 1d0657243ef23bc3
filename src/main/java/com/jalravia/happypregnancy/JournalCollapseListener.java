/*
 * Handles the journal Cancel button: it hides the keyboard for the clicked view and collapses the
 * group whose position was captured when the row was bound.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class JournalCollapseListener implements View.OnClickListener {
   final JournalAdapter adapter;
   final int groupPosition;

   JournalCollapseListener(JournalAdapter adapter, int groupPosition) {
      this.adapter = adapter;
      this.groupPosition = groupPosition;
   }

   @Override
   public void onClick(View v) {
      this.adapter.hideKeyboard(v);
      this.adapter.listView.collapseGroup(this.groupPosition);
   }
}
