/*
 * Shows the reminders due today in a RecyclerView, or a message when there are none. loadReminders
 * reads three parallel lists from HappyPregnancyDbHelper: repeat flags, ids and date-time strings.
 * It copies the matching entries into displayIds and displayDateTimes and hands them to a new
 * TodayReminderAdapter. It runs when the view is created and again on every resume, so returning
 * from ReminderSet, which the add button opens, reloads the list.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TodayReminderFragment extends Fragment {

    RecyclerView reminderList;
    Button addButton;
    TextView emptyView;
    HappyPregnancyDbHelper dbHelper;
    ArrayList<ArrayList<String>> dataRows;
    SQLiteDatabase database;
    View rootView;
    /**
     * reminderIds, repeatFlags and dateTimes are parallel lists; index i in each describes the
     * same reminder.
     */
    ArrayList reminderIds;
    ArrayList repeatFlags;
    ArrayList dateTimes;

    /**
     * The filtered pairs shown in the list. Both lists are always added to together, so they stay
     * the same length.
     */
    ArrayList displayDateTimes;
    ArrayList displayIds;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Typeface myriadPro = Typeface.createFromAsset(
                getActivity().getAssets(),
                "font/MyriadPro-Regular.otf"
        );
        rootView = inflater.inflate(R.layout.reminder, container, false);

        reminderList = (RecyclerView) rootView.findViewById(R.id.tdyremlistview);
        emptyView = (TextView) rootView.findViewById(R.id.noremainder);
        addButton = (Button) rootView.findViewById(R.id.setremimder);

        layoutManager = new LinearLayoutManager(getActivity());
        reminderList.setLayoutManager(layoutManager);
        // The lists start empty so the fields are not null before loadReminders replaces them.
        dateTimes = new ArrayList();
        reminderIds = new ArrayList();
        repeatFlags = new ArrayList();
        loadReminders();
        addButton.setOnClickListener(new OpenReminderSetListener(this));
        return rootView;
    }

    private void loadReminders() {
        displayDateTimes = new ArrayList();
        displayIds = new ArrayList();
        dbHelper = new HappyPregnancyDbHelper(getActivity());
        dataRows = new ArrayList();
        database = dbHelper.getReadableDatabase();
        dataRows = dbHelper.getReminderRows();
        // The lists are taken by position: 0 flags, 1 ids, 2 date-times. The loop reads ids and
        // date-times at each flag index, so those lists must be at least as long as the flags
        // list.
        repeatFlags = (ArrayList) dataRows.get(0);
        reminderIds = (ArrayList) dataRows.get(1);
        dateTimes = (ArrayList) dataRows.get(2);
        for (int i = 0; i < repeatFlags.size(); i++) {
            // A non-numeric flag throws here, outside the inner try, so the exception leaves
            // loadReminders.
            int repeatFlag = Integer.parseInt((String) repeatFlags.get(i));
            // Flags other than 0 and 4 are kept only if dated today and still later than now.
            // Flags 0 and 4 go to the else branch below.
            if (repeatFlag != 0 && repeatFlag != 4) {
                try {
                    // The date is the part before the first space, in dd-MMMM-yyyy form.
                    String[] datePart = ((String) dateTimes.get(i)).split(" ");
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMMM-yyyy");
                    Date reminderDate = dateformat.parse(datePart[0]);
                    Date today = Calendar.getInstance().getTime();
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("dd-MMMM-yyyy");
                    String fmt = dateformat1.format(today);
                    System.out.println("fmt: " + fmt);
                    // Formatting today and parsing it back with the same pattern drops the time of
                    // day, so it compares equal to a reminder date parsed the same way.
                    today = dateformat1.parse(fmt);
                    if (today.compareTo(reminderDate) == 0) {
                        dateformat1 = new SimpleDateFormat("dd-MMMM-yyyy hh:mm aa");
                        // The full string is parsed again with hour, minute and AM/PM. A reminder
                        // whose time equals or is before now fails the check below and is dropped.
                        reminderDate = dateformat1.parse((String) dateTimes.get(i));
                        Date now = new Date();
                        if (now.compareTo(reminderDate) < 0) {
                            displayIds.add(reminderIds.get(i));
                            displayDateTimes.add(dateTimes.get(i));
                        }
                    }
                } catch (Exception e) {
                    // An unparseable date is printed, and that reminder is skipped.
                    e.printStackTrace();
                }
            } else if (!dateTimes.get(i).equals("SET DATE")) {
                displayIds.add(reminderIds.get(i));
                displayDateTimes.add(dateTimes.get(i));

            }
        }
        // Both lists grow together, so either one being empty means there is nothing to show.
        if (displayIds.size() == 0 || displayDateTimes.size() == 0) {
            reminderList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("No remainders are set today");

        } else {
            reminderList.setVisibility(View.VISIBLE);
            // A new adapter is built on each load and replaces the previous one.
            final TodayReminderAdapter listAdapter = new TodayReminderAdapter(getActivity(), displayDateTimes, displayIds);
            reminderList.setAdapter(listAdapter);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden using the root view's window token.
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onResume();
        try {
            // Reloading on every resume picks up reminders added in ReminderSet. Errors, including
            // a bad flag, are printed rather than rethrown.
            loadReminders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
