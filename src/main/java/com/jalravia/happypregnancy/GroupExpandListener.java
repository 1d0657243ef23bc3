/*
 * Keeps at most one journal group open. When a group expands, every other index in the adapter's
 * groupList is collapsed on its listView.
 */
package com.jalravia.happypregnancy;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final JournalAdapter owner;

    GroupExpandListener(JournalAdapter adapter) {
        this.owner = adapter;
    }

    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < this.owner.groupList.size(); i++) {
            if (i != groupPosition) {
                this.owner.listView.collapseGroup(i);
            }
        }
    }
}
