package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickToggleListener implements ExpandableListView.OnGroupClickListener {
    final JournalAdapter owner;

    GroupClickToggleListener(JournalAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * Toggles expanded on every group tap, and collapsing also clears editMode. Returning false
     * lets the list expand or collapse as usual.
     */
    public boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
        this.owner.hideKeyboard(v);
        if (this.owner.expanded == 1) {
            this.owner.editMode = 0;
            this.owner.expanded = 0;
        } else {
            this.owner.expanded = 1;
        }
        return false;
    }
}
