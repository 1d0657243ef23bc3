/*
 * Returns false for every group tap and does nothing else, so the expandable list keeps its usual
 * expand and collapse on click. The adapter it holds is not read.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.ExpandableListView;

class ReminderGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ReminderExpandableListAdapter owner;

    ReminderGroupClickListener(ReminderExpandableListAdapter panel) {
        this.owner = panel;
    }

    public boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
        return false;
    }
}
