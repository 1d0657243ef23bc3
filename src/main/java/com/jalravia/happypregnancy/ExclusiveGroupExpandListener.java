/*
 * Uses the adapter's group titles to decide how many groups of the adapter's list view to walk
 * each time a group opens.
 */
package com.jalravia.happypregnancy;

import android.widget.ExpandableListView;

/**
 * When a new group is expanded, collapse all other groups.
 */
class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final HealthProblemAdapter adapter;

    ExclusiveGroupExpandListener(HealthProblemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        // The count comes from groupTitles, so it must equal the number of groups the list view
        // shows.
        for (int i = 0; i < adapter.groupTitles.size(); i++) {
            // Skipping the new position keeps the group just opened expanded.
            if (i != groupPosition) {
                adapter.listView.collapseGroup(i);
            }
        }

    }
}
