/*
 * Keeps the OvulationPlanner header in step with its pager: each scroll event sets the main title
 * from the planner's mode and, for paged modes, a one-based page number, while onPageSelected
 * records the chosen page in planner.position.
 */
package com.jalravia.happypregnancy;

import androidx.viewpager.widget.ViewPager;

class PlannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final OvulationPlanner planner;

    PlannerPageChangeListener(OvulationPlanner planner) {
        this.planner = planner;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPixels) {
        // Modes 2, 100 and 15 show the page number, mode 4 clears it, and any other mode leaves
        // both titles untouched. E.g. currentPosition 0 shows "1".
        if (planner.mode == 2) {
            String pageNo = "" + (currentPosition + 1);
            planner.mainTitle.setText("Week Info");
            planner.titleText.setText(pageNo);
        } else if (planner.mode == 4) {
            planner.titleText.setText("");
            planner.mainTitle.setText("Ovulation Planner");
        } else if (planner.mode == 100) {
            String pageNo = "" + (currentPosition + 1);
            planner.mainTitle.setText("Daily Tips");
            planner.titleText.setText(pageNo);
        } else if (planner.mode == 15) {
            planner.mainTitle.setText("Facts");
            String pageNo = "" + (currentPosition + 1);
            planner.titleText.setText(pageNo);
        }
    }

    @Override
    public void onPageSelected(int page) {
        planner.position = page;
    }
}
