/*
 * When a group expands, collapses every other group at positions 0 through 4 of the adapter's
 * expandableList, so among those only the new one stays open.
 */
package com.jalravia.happypregnancy;

import android.widget.ExpandableListView;

class ExclusiveExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ReminderExpandableListAdapter owner;

    ExclusiveExpandListener(ReminderExpandableListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < 5; i++) {
            if (i != groupPosition) {
                owner.expandableList.collapseGroup(i);
            }
        }
    }
}
