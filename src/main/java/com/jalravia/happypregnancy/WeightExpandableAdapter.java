/*
 * Expandable list adapter for a weight log: each group row shows a week label, a stored weight and
 * a min-max range, and its one child is an editable row with Edit, Save and Cancel buttons.
 * loadWeightData builds the group maps and child lists from the database helper, with ad
 * placeholder rows whose group views hold a medium-rectangle ad. getChildView wires each child row
 * to WeightEditModeListener, WeightCollapseListener and WeightEditClickListener, which change
 * editMode and the shared static database fields and call loadWeightData again. The constructor
 * loads the data and sets the group click and expand listeners, so it runs before any list
 * drawing.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Read by loadWeightData with the same index as AppState.minWeights and maxWeights; its 21
     * entries cover rows 0 to 10 (index i) and rows 12 to 21 (index i - 1).
     */
    public static double[] weights = new double[21];
    /**
     * Group keys from list 0 of the helper's result; each key maps to one child list in
     * childrenByGroup.
     */
    List<String> groupNames;
    HashMap<String, List<String>> childrenByGroup;
    /**
     * Result of getWeightRowsWithAds: list 0 holds the group keys and list 1 holds the child value
     * for each row.
     */
    ArrayList<ArrayList<String>> weightData;
    List<String>   weightValues;
    /**
     * unitLabel and editLabel come from preferences in the constructor and stay empty when neither
     * unit preference is set.
     */
    public String unitLabel = "";
    public String editLabel = "";
    protected String unit;
    /**
     * groupKeys, childrenMap and weightLabels are what getChild, getChildrenCount and getGroupView
     * read; each successful loadWeightData copies the freshly built lists into them.
     */
    private  List<String> groupKeys;
    List<String>   weightLabels;
    /**
     * Static, so every adapter instance shares one helper and database; WeightEditClickListener
     * closes and replaces both on each save.
     */
    static HappyPregnancyDbHelper dbHelper;
    static SQLiteDatabase db;
    /**
     * 0 draws child rows read-only with Edit; any other value draws them editable with Save. A
     * "0.0" value is editable either way.
     */
    int editMode = 0;
    int savedCount = 0;
    HashMap<String, List<String>> childrenMap;
    /**
     * One map per row with keys NAME, IS_TEST and IS_EVEN; ad rows hold "ads" or "ads1" in all
     * three.
     */
    List<Map<String, String>> groups;
    com.google.android.gms.ads.AdView adView;
    List<String> adRow;
    ArrayList<List<String>> adData;
    /**
     * Set from the ad row that getGroupView drew most recently.
     */
    LinearLayout adContainer;
    Context context;
    Typeface typeface;
    ExpandableListView listView;

    public WeightExpandableAdapter(Context ctx, ExpandableListView listView) {
        try {
            this.listView = listView;
            context = ctx;
            typeface = Typeface.createFromAsset(ctx.getAssets(), "font/MyriadPro-Regular.otf");
            // The previous adapter's helper is closed before this one replaces it.
            if (dbHelper != null) dbHelper.close();
            dbHelper = new HappyPregnancyDbHelper(context);
            unit = "";
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Kg wins when both preferences are true.
            boolean useKg = prefs.getBoolean("PregTrackwtKg", false);
            boolean useLbs = prefs.getBoolean("PregTrackwtlbs", false);
            if (useKg) {
                editLabel = "Edit (in Kg)";
                unitLabel = "in Kg";
            } else if (useLbs) {
                editLabel = editLabel + "Edit (in LBS)";
                unitLabel = "in LBS";
            }

            // loadWeightData builds the lists, and these lines copy them into the fields the
            // adapter methods read.
            loadWeightData();
            groupKeys = groupNames;
            childrenMap = childrenByGroup;
            weightLabels = weightValues;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These listeners are set outside the try, so they are attached even when loading failed.
        this.listView.setOnGroupClickListener(new WeightGroupClickListener(this));
        this.listView.setOnGroupExpandListener(new WeightGroupExpandListener(this));
        this.listView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Same steps as the week page's ad: the ad unit id is the second entry of the first row of
     * AdConfig.adPageLists, and the ad fills the current adContainer. Exceptions while loading are
     * dropped, and the listener is attached afterwards.
     */
    private void loadAdView() {
        try {
            adData = AdConfig.adPageLists;
            adRow = adData.get(0);
            String adUnitId = adRow.get(1);
            adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(adUnitId);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        try {
            adView.setAdListener(new WeightAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds groups and childrenByGroup by position. Row i gets one child list holding
     * weightValues[i], keyed by groupNames[i], so groupNames must be at least as long as
     * weightValues. Example: i = 3 gives NAME "Week 6" with the range at index 3; i = 13 uses
     * index 12 and gives "Week 24".
     */
    public void loadWeightData() {
        try {
            weightData = dbHelper.getWeightRowsWithAds();
            weightValues = new ArrayList();
            weightValues = weightData.get(1);
            groupNames = new ArrayList();
            groupNames = weightData.get(0);
            childrenByGroup = new HashMap();
            Map<String, String> item;
            groups = new ArrayList();

            for (int i = 0; i < weightValues.size(); ++i) {
                item = new HashMap();
                // rows 11 and 22 are ad placeholders
                if (i == 11) {
                    groups.add(item);
                    item.put("NAME", "ads");
                    item.put("IS_TEST", "ads");
                    item.put("IS_EVEN", "ads");

                } else if (i == 22) {
                    groups.add(item);
                    item.put("NAME", "ads1");
                    item.put("IS_TEST", "ads1");
                    item.put("IS_EVEN", "ads1");
                } else {
                    String weightStr;
                    // Rows before the first ad use their own index, and later rows use i - 1 so
                    // labels continue without a gap: row 10 is "Week 20" and row 12 is "Week 22".
                    if (i < 12) {
                        groups.add(item);
                        item.put("NAME", "Week " + 2 * i);
                        // IS_TEST is the indented "( min-max)" range followed by unitLabel.
                        item.put("IS_TEST", "    ( " + AppState.minWeights[i] + "-" + AppState.maxWeights[i] + ")" + "  " + unitLabel);
                        weightStr = String.valueOf(weights[i]) + " ";
                    } else {
                        groups.add(item);
                        final int idx = i - 1;
                        item.put("NAME", "Week " + (2 * idx));
                        item.put("IS_TEST", "    ( " + AppState.minWeights[idx] + "-" + AppState.maxWeights[idx] + ")" + "  " + unitLabel);
                        weightStr = String.valueOf(weights[idx]) + " ";
                    }
                    item.put("IS_EVEN", weightStr);
                }

                ArrayList<String> weightList = new ArrayList();
                weightList.add(weightValues.get(i));
                // A repeated key in groupNames replaces the earlier row's child list.
                childrenByGroup.put(groupNames.get(i), weightList);
            }

            Log.d("log", childrenByGroup.toString());
            groupKeys = groupNames;
            childrenMap = childrenByGroup;
            weightLabels = weightValues;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the soft keyboard with the given view's window token.
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group key is looked up by position, and then the child in that key's list;
        // loadWeightData puts one child in each list, so childPosition is 0.
        List<String> children = this.childrenMap.get(this.groupKeys.get(groupPosition));
        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    /**
     * Reuses convertView when one is given and otherwise inflates the child layout. The value
     * picks the state: "0.0" opens for entry with Save, ad rows hide the whole row, and any other
     * value follows editMode. New listeners are attached on each call, so they refer to this row's
     * views and position.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        View childView = convertView;
        try {

            String childText = (String) this.getChild(groupPosition, childPosition);
            if (childView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                childView = inflater.inflate(R.layout.weight_expandable_childview, parent, false);
            }

            final LinearLayout topLayout = (LinearLayout) childView.findViewById(R.id.linearRt);

            final EditText weightEdt = (EditText) childView.findViewById(R.id.edtj1);
            weightEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            final Button editButton = (Button) childView.findViewById(R.id.jbtnok);
            final Button saveButton = (Button) childView.findViewById(R.id.jbtnexit);
            Button cancelButton = (Button) childView.findViewById(R.id.jbtcancel);
            weightEdt.setTypeface(this.typeface);
            editButton.setText(R.string.edit);
            saveButton.setText(R.string.save);
            cancelButton.setText(R.string.cancel);
            editButton.setTypeface(this.typeface);
            saveButton.setTypeface(this.typeface);
            cancelButton.setTypeface(this.typeface);
            topLayout.setVisibility(View.VISIBLE);

            // An exact "0.0" string counts as no weight yet, so the row opens for input whatever
            // editMode is.
            if (childText.equals("0.0")) {
                weightEdt.setEnabled(true);
                weightEdt.setText(childText);
                editButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
            } else if (childText.equalsIgnoreCase("ads") || childText.equalsIgnoreCase("ads1")) {
                topLayout.setVisibility(View.GONE);
            } else if (this.editMode == 0) {
                weightEdt.setEnabled(false);
                weightEdt.setText(childText);
                saveButton.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
            } else {
                weightEdt.setEnabled(true);
                weightEdt.setText(childText);
                saveButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
            }

            editButton.setOnClickListener(new WeightEditModeListener(this, weightEdt, editButton, saveButton));
            cancelButton.setOnClickListener(new WeightCollapseListener(this, groupPosition));
            // groupPosition counts ad rows; WeightEditClickListener turns it into a weightid.
            saveButton.setOnClickListener(new WeightEditClickListener(this, editButton, saveButton, weightEdt, groupPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Size of the child list stored under this group's key.
        List<String> children = this.childrenMap.get(this.groupKeys.get(groupPosition));
        return children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        try {
            // Returns the group's map; when this fails, the printed exception is followed by the
            // Integer 0 instead of a map.
            return this.groups.get(groupPosition);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getGroupCount() {
        try {
            // Counts the rows built by loadWeightData, ad rows included; 0 while groups is still
            // null.
            return this.groups.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group gets id 0, and hasStableIds reports false.
        return 0L;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a new view on each call rather than reusing convertView, so each ad row gets
        // its own container. Ad rows clear that container and load an ad when the flag is "1";
        // other rows show the week name, the weight and the range text.
        try {
            Map<String, String> groupData = (Map) this.getGroup(groupPosition);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String value = groupData.get("NAME");
            if (value.equalsIgnoreCase("ads") || value.equalsIgnoreCase("ads1")) {
                convertView = inflater.inflate(R.layout.nativeadlayout, parent, false);
                // adContainer is overwritten by each ad row drawn. The WeightAdListener made for
                // this row keeps this row's container.
                this.adContainer = (LinearLayout) convertView.findViewById(R.id.adview);
                this.adContainer.setVisibility(View.VISIBLE);
                this.adContainer.removeAllViews();
                this.adContainer = (LinearLayout) convertView.findViewById(R.id.adview);
                if (Build.VERSION.SDK_INT >= 9) {
                    try {
                        // The ad flag is the first entry of the first row of AdConfig.adPageLists.
                        String nativeAdDisplay = AdConfig.adPageLists.get(0).get(0);
                        // Only "1", compared ignoring case, loads an ad.
                        if (nativeAdDisplay.equalsIgnoreCase("1")) {
                            this.loadAdView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {

                convertView = inflater.inflate(R.layout.weight_group_expandable_view, parent, false);
                TextView weekTxt = (TextView) convertView.findViewById(R.id.groupweek);
                TextView weightTxt = (TextView) convertView.findViewById(R.id.groupweight);
                TextView maxMinTxt = (TextView) convertView.findViewById(R.id.groupmaxmin);
                weekTxt.setText(groupData.get("NAME"));
                // weightLabels is indexed by list position, ad rows included, just as
                // loadWeightData built it.
                weightTxt.setText(this.weightLabels.get(groupPosition));
                maxMinTxt.setText(groupData.get("IS_TEST"));
                weekTxt.setTypeface(this.typeface);
                weightTxt.setTypeface(this.typeface);
                maxMinTxt.setTypeface(this.typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; input goes through each row's own field and buttons.
        return false;
    }
}
