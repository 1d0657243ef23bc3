/*
 * Pages a list of HTML strings through a ViewPager, inflating one text page per position and
 * rendering its HTML. Format mode 4 also loads embedded images through ResourceImageGetter; other
 * modes render the text without an image getter.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class WeekPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public LayoutInflater inflater;
    public int sectionId = 0;

    public int formatMode = 0;
    Context context;
    ArrayList<String> htmlPages;
    private	Html.ImageGetter imageGetter = new	ResourceImageGetter(this);

    /**
     * The list passed in is kept by reference, so the page count follows later changes to it once
     * the pager is notified.
     */
    public WeekPagerAdapter(Context context, int sectionId, ArrayList htmlPages, int formatMode) {
        this.sectionId = sectionId;
        this.context = context;
        this.htmlPages = new ArrayList<String>();
        this.htmlPages = htmlPages;
        this.formatMode = formatMode;
    }

    @Override
    public int getCount() {
        return htmlPages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.ovulation_viewpager_planner, container,
                false);

        TextView text = (TextView) view.findViewById(
                R.id.main1textov);
        // Without an image getter, Html.fromHtml shows img tags as a placeholder rather than
        // loading them.
        if(formatMode == 4) {
            text.setText(Html.fromHtml(htmlPages.get(position),imageGetter,null));
        } else {
            text.setText(Html.fromHtml(htmlPages.get(position)));
        }

        ((ViewPager) container).addView(view);

        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated layout roots, so the cast needs the page layout's root to be a
        // LinearLayout or it throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);

    }
}
