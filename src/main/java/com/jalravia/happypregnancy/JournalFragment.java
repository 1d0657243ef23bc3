/*
 * Shows the journal as an expandable list backed by JournalAdapter, and opens a readable database
 * through HappyPregnancyDbHelper each time the view is created. The list, the database and the
 * helper are static, so all instances share them and every onCreateView replaces them. The soft
 * keyboard is hidden whenever the fragment resumes.
 */
package com.jalravia.happypregnancy;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

public class JournalFragment extends Fragment {
    static ExpandableListView expandableList;
    static SQLiteDatabase database;
    static HappyPregnancyDbHelper dbHelper;
    View rootView;
    JournalAdapter journalAdapter;

    @Override
    public void onResume() {
        // This relies on rootView having been set by onCreateView. Hiding against that view's
        // window token dismisses any soft keyboard shown for this window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.journal_layout, container, false);

        expandableList = (ExpandableListView) rootView.findViewById(R.id.lvExp);

        // The previous view's helper is closed before this one replaces it.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new HappyPregnancyDbHelper(getActivity());
        database = dbHelper.getReadableDatabase();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Places the group indicator's left bound 80 pixels short of the display width, so the
        // indicator sits at the right side of the list; for example, 1000 on a 1080-pixel-wide
        // screen.
        expandableList.setIndicatorBounds(width - 80, 0);

        // The adapter is given the list view itself as well as the activity, and is attached only
        // after the helper and database above are ready.
        journalAdapter = new JournalAdapter(getActivity(), expandableList);
        expandableList.setAdapter(journalAdapter);
        return rootView;
    }

}
