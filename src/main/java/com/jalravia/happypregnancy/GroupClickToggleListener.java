package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickToggleListener implements ExpandableListView.OnGroupClickListener {
    final JournalAdapter owner;

    GroupClickToggleListener(JournalAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * Sets expanded to whether the tap opens a group, and a tap while a group is open clears
     * editMode, since that group then collapses. Returning false lets the list expand or collapse
     * as usual.
     */
    public boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
        this.owner.hideKeyboard(v);
        if (this.owner.expanded == 1) {
            this.owner.editMode = 0;
            // A tap on another group opens it, while the open one collapses.
            this.owner.expanded = expandableListView.isGroupExpanded(groupPosition) ? 0 : 1;
        } else {
            this.owner.expanded = 1;
        }
        return false;
    }
}
