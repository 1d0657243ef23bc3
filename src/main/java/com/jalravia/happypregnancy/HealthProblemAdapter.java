/*
 * Backs an expandable list with string-array titles as groups, each holding a single HTML
 * description child. Groups and children titled 'ads' or 'ads1' become ad slots. loadData pairs
 * the title and desc arrays by index into groupTitles and childrenByTitle. getGroupView inflates
 * either a title row or a native ad layout, whose container loadAd fills with a medium rectangle
 * banner. getChildView hides ad children.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthProblemAdapter extends BaseExpandableListAdapter {
    /**
     * This field is static, so each new adapter replaces the helper seen by every instance.
     */
    static HappyPregnancyDbHelper dataHelper;
    /**
     * Holds the container of the ad group drawn most recently; loadAd adds its banner there.
     */
    LinearLayout adContainer;
    ArrayList<List<String>> adDataRows;
    List<String> adRow;
    AdView adView;
    List<String> childItems;
    List<String> groupTitles;
    ExpandableListView listView;
    Typeface typeface;
    private HashMap<String, List<String>> childrenByTitle;
    private Context context;

    public HealthProblemAdapter(CommonHealthProblem activity, ExpandableListView expandableListView) {
        try {
            listView = expandableListView;
            context = activity;
            // loadData reads the string arrays through context, so context must be set first.
            loadData();
            typeface = Typeface.createFromAsset(context.getAssets(), "font/MyriadPro-Regular.otf");
            dataHelper = new HappyPregnancyDbHelper(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // This sits outside the try, so it runs even when loading failed; listView is assigned
        // first inside the try.
        listView.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    private void loadAd() {
        try {
            adDataRows = AdConfig.adPageLists;
            // Only the first row of AdConfig.adPageLists is used. Field 1 holds the ad unit id,
            // and field 0 is the on/off flag checked in getGroupView.
            adRow = adDataRows.get(0);
            String adUnitId = adRow.get(1);
            adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(adUnitId);
            // -1 is MATCH_PARENT for both width and height.
            adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception exception) {
        }

        // The listener is set in a separate try, so it is still attempted when building or loading
        // the ad threw.
        try
        {
            adView.setAdListener(new HealthProblemAdListener(this));
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void loadData()
    {
        // Both collections are rebuilt, so repeated calls replace the data rather than add to it.
        groupTitles = new ArrayList<>();
        childrenByTitle = new HashMap<>();
        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.title);
        String[] descriptions = resources.getStringArray(R.array.desc);
        try {
            // titles is indexed by the same j. If titles is shorter, an
            // ArrayIndexOutOfBoundsException is caught below, and the groups filled so far are
            // kept.
            for (int j = 0; j < descriptions.length; j++) {
                childItems = new ArrayList<>();
                groupTitles.add(titles[j]);
                // Each desc entry is a format string whose %s becomes '<br />'. So 'a%sb' becomes
                // 'a<br />b', which Html.fromHtml later shows as a line break.
                String description = String.format(descriptions[j], "<br />");
                childItems.add(description);
                // Duplicate titles share one key: the later description replaces the earlier one,
                // while the title still appears twice in groupTitles.
                childrenByTitle.put(titles[j], childItems);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Looks the child up by its group's title; each list holds one item, so childPosition is
        // 0.
        return childrenByTitle.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewgroup)
    {
        try
        {
            // 'layout_inflater' is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService("layout_inflater");
            String child = (String)getChild(groupPosition, childPosition);
            // Recycled views are reused. Visibility is set on both branches below, so a reused
            // view never keeps another row's state.
            if(view == null)
                view = layoutinflater.inflate(R.layout.health_child, viewgroup, false);
            TextView textview = (TextView) view.findViewById(R.id.txt);
            if(!child.equalsIgnoreCase("ads") && !child.equalsIgnoreCase("ads1"))
            {
                // Ad-named children are GONE, so they take no space.
                textview.setVisibility(View.VISIBLE);
                textview.setText(Html.fromHtml(child));
                textview.setTypeface(typeface);
            }
            else
            {
                textview.setVisibility(View.GONE);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return childrenByTitle.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        try
        {
            return groupTitles.get(groupPosition);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Returns Integer 0 on failure; the String cast in getGroupView then throws, and that
            // is caught there.
            return 0;
        }
    }

    @Override
    public int getGroupCount() {
        try {
            int count = groupTitles.size();
            return count;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Every group gets id 0, consistent with hasStableIds returning false.
        return 0L;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewgroup)
    {
        try {
            String title = (String) getGroup(groupPosition);
            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // Groups titled "ads" or "ads1" host an ad instead of a title
            if (!title.equalsIgnoreCase("ads") && !title.equalsIgnoreCase("ads1")) {
                // Group views are inflated fresh each time, so an ad layout is never reused as a
                // title row or the reverse.
                view = layoutinflater.inflate(R.layout.health_group, viewgroup, false);
                TextView textview = (TextView) view.findViewById(R.id.txtgroup);
                textview.setText(title);
                textview.setTypeface(typeface);
            } else {
                view = layoutinflater.inflate(R.layout.nativeadlayout, viewgroup, false);
                adContainer = (LinearLayout) view.findViewById(R.id.adview);
                adContainer.setVisibility(View.VISIBLE);
                // The container is emptied before loadAd, so each draw of an ad group holds at
                // most the banner added now.
                adContainer.removeAllViews();
                adContainer = (LinearLayout) view.findViewById(R.id.adview);
                // Requires API level 9 or higher.
                if (Build.VERSION.SDK_INT >= 9) {
                    try {
                        // Only "1" loads an ad. Throws, and so skips loadAd, when adPageLists
                        // has no first row or field.
                        if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
                            loadAd();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }
}
