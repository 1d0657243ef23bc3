/*
 * Forwards a tap on a list item to MainActivity.handleMenuAction with only the item's position;
 * the clicked view and the row id are ignored.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener{
    final MainActivity activity;
    MainItemClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handleMenuAction(position);
    }
}
