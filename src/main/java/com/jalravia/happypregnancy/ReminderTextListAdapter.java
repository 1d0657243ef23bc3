/*
 * Lists the texts of one reminder, found by id and name, read through HappyPregnancyDbHelper.
 * refreshData reloads the row lists and takes the third list as the texts. getView inflates each
 * row, reloads the data, fills the text and attaches a ReminderDeleteListener, which reads the row
 * position from the icon's tag. That listener calls deleteReminder to remove the matching row from
 * remindersetdtls, then refreshData and notifyDataSetChanged.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ReminderTextListAdapter extends BaseAdapter {
    Context context;
    HappyPregnancyDbHelper dbHelper;
    SQLiteDatabase database;
    int reminderId;
    String reminderName;
    /**
     * The texts shown, one per row; getCount returns its size, and refreshData replaces it on
     * every reload.
     */
    ArrayList<String> reminderTexts;
    /**
     * The lists returned by getReminderDetailsById; the list at index 2 holds the texts.
     */
    ArrayList<ArrayList<String>> rows;
    TextView titleView;

    ImageView deleteIcon;

    public ReminderTextListAdapter(Context context1, int i, String s) {
        context = context1;
        reminderId = i;
        reminderName = s;
        // Data is loaded here so getCount has a list before the view first asks for it.
        refreshData();
    }

    final void refreshData() {
        try {
            // The helper of the last refresh is closed before a new one replaces it.
            if (dbHelper != null) dbHelper.close();
            dbHelper = new HappyPregnancyDbHelper(context);
            rows = new ArrayList();
            reminderTexts = new ArrayList();
            database = dbHelper.getReadableDatabase();
            rows = dbHelper.getReminderDetailsById(reminderId);
            // With one list or none, reminderTexts stays the empty list made above, so no rows are
            // shown.
            if (rows.size() > 1)
                reminderTexts = rows.get(2);
        } catch (Exception e) {
            // Errors are printed, and the fields keep whatever was assigned before the failure.
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the fields of the same names; ReminderDeleteListener passes the fields
     * plus the tapped text.
     */
    final void deleteReminder(int reminderId, String reminderName, String morning) {
        try {
            database = dbHelper.getReadableDatabase();
            database = dbHelper.getWritableDatabase();
            // A row is deleted only when id, name and the morning column all match. String.valueOf
            // turns a null name into the text "null".
            database.delete("remindersetdtls", "reminderId=? and remindername=? and morning=?",
                    new String[]{String.valueOf(reminderId), String.valueOf(reminderName), String.valueOf(morning)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return reminderTexts.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed; rows are found by position through the delete icon's tag.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        try {
            LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService("layout_inflater");
            // A new row view is inflated on each call, and the view passed in is not reused.
            view = layoutinflater.inflate(R.layout.remainder_listview, viewgroup, false);
            // The data is reloaded for every row drawn, so each bind opens a new helper and reads
            // the database again.
            refreshData();
            titleView = view.findViewById(R.id.txt);
            deleteIcon = view.findViewById(R.id.img);
            deleteIcon.setTag(Integer.valueOf(position));
            if (reminderTexts.size() > 0) {
                // A position past the end of the list leaves the text as inflated.
                if (reminderTexts.size() > position)
                    titleView.setText(reminderTexts.get(position));
            } else {
                titleView.setText("");
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // Each row's icon gets its own listener, which reads the position back from the tag set
        // above.
        deleteIcon.setOnClickListener(new ReminderDeleteListener(this));
        return view;
    }
}
