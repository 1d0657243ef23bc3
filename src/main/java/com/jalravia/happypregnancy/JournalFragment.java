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

import androidx.fragment.app.i;

/**
 * Shows journal entries in an expandable list, with the database opened through
 * HappyPregnancyDbHelper.
 */
public class JournalFragment extends i {
    /**
     * These are static, so all instances share them, and each view build replaces them.
     */
    static ExpandableListView expandableList;
    static SQLiteDatabase database;
    static HappyPregnancyDbHelper dbHelper;
    View rootView;
    JournalAdapter journalAdapter;

    /**
     * Hides the soft keyboard tied to rootView before the superclass call.
     */
    @Override
    public void T() {
        InputMethodManager imm = (InputMethodManager) f().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.T();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.journal_layout, container, false);

        expandableList = (ExpandableListView) rootView.findViewById(R.id.lvExp);

        dbHelper = new HappyPregnancyDbHelper(f());
        database = dbHelper.getReadableDatabase();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) m()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Indicator left bound 80 px in from the right edge, as in ReminderSet.
        expandableList.setIndicatorBounds(width - 80, 0);

        journalAdapter = new JournalAdapter(f(), expandableList);
        expandableList.setAdapter(journalAdapter);
        return rootView;
    }

}
