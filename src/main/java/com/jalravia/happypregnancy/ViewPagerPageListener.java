/*
 * Page-change listener that keeps a MainActivity reference. All three of its callbacks have empty
 * bodies, so attaching it changes nothing on scroll or selection.
 */
package com.jalravia.happypregnancy;

import androidx.viewpager.widget.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;
    ViewPagerPageListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
