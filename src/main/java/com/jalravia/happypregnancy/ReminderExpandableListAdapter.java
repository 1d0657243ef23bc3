/*
 * Backs an expandable list of five reminder groups: pill, doctor visit, scan, blood diagnosis and
 * custom. Each group has one child row, and its layout depends on the group. The constructor
 * builds the group and child data through initialize, opens the database helper and attaches group
 * click and expand listeners to the list. Each time a child row is built, that group's saved
 * entries are loaded from the database into shared lists, and its buttons are bound to listener
 * objects that receive this adapter. saveDateTime, insertReminder and updateReminderColumn then
 * act on the buttons, reminderType and database fields that the last built row left set.
 */
package com.jalravia.happypregnancy;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReminderExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Assigned while the matching group's child row is built, so each field refers to the most
     * recently built row of its group. saveDateTime writes into doctorDateButton, scanDateButton
     * and bloodDateButton.
     */
    public Button doctorListButton, doctorDateButton, scanDateButton, bloodDateButton;
    public Button doctorSaveButton, scanListButton, scanSaveButton, bloodSaveButton;
    public Button customSaveButton, bloodListButton, customClearButton;
    /**
     * Looked up by tag or created on every child row build, then given the display pattern and a
     * button callback after the group branch.
     */
    SwitchDateTimeDialogFragment dateTimeFragment;
    /**
     * These are the lists the adapter overrides read; initialize and the constructor point them at
     * groupNames, childMap and emptyGroupNames.
     */
    private HashMap<String, List<String>> childMapCopy;
    private List<String> groupNameList, emptyList;
    /**
     * Read from the "notification" preferences file on every child row build; it is 0 when that
     * key was never stored.
     */
    int notificationValue;
    /**
     * Group position of the last built doctor, scan, blood or custom row (1 to 4); the pill row
     * leaves it unchanged. saveDateTime chooses its preference key and button from this value, and
     * it starts at 0.
     */
    int reminderType;
    HashMap<String, List<String>> childMap;
    List<String> groupNames, emptyGroupNames, emptyChildNames;
    SharedPreferences preferences;
    ExpandableListView expandableList;
    ToggleButton toggleButton;
    Typeface typeface;
    Context context;
    String pillReminderTitle = "Morning pill reminder";
    String customReminderTitle = "Custom reminder1";
    /**
     * Replaced by loadReminders with the first three lists the helper returns for a group;
     * thirdReminders holds the date-time strings that the rows show and compare.
     */
    ArrayList<String> firstReminders = new ArrayList<String>();
    ArrayList<String> secondReminders = new ArrayList<String>();
    ArrayList<String> thirdReminders = new ArrayList<String>();
    ArrayList<String> spareReminders = new ArrayList<String>();
    ArrayList<String> spareReminders2 = new ArrayList<String>();
    int hourOfDay, minuteOfHour;
    TimePickerDialog timePickerDialog;
    String morningLabel = "morning", pillTime = "SET DATE", customTime = "SET DATE";
    String selectedTime;
    /**
     * Static, so every adapter instance shares one helper and one database handle, and each new
     * helper closes the one before it.
     */
    static SQLiteDatabase database;
    static HappyPregnancyDbHelper dbHelper;
    ArrayList<ArrayList<String>> reminderData;
    ArrayList<String> upcomingDates;
    String nextDate;

    public ReminderExpandableListAdapter(Context c, ExpandableListView expandAbleList, ToggleButton toggleButton) {
        // If anything in this block throws, the error is only printed and the code below still
        // runs with whatever fields were already set.
        try {
            context = c;
            typeface = Typeface.createFromAsset(context.getAssets(), "font/MyriadPro-Regular.otf");
            // The previous adapter's helper is closed before this one replaces it.
            if (dbHelper != null) dbHelper.close();
            dbHelper = new HappyPregnancyDbHelper(context);
            // Must run before the assignments below, because it creates groupNames, childMap and
            // emptyGroupNames.
            initialize();
            groupNameList = groupNames;
            childMapCopy = childMap;
            emptyList = emptyGroupNames;
            expandableList = expandAbleList;
            this.toggleButton = toggleButton;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minuteOfHour = calendar.get(Calendar.MINUTE);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        typeface = Typeface.createFromAsset(context.getAssets(), "font/MyriadPro-Regular.otf");
        // The static database field opened here is the handle updateReminderColumn writes through
        // until another method reassigns it.
        database = dbHelper.getReadableDatabase();
        expandableList.setOnGroupClickListener(new ReminderGroupClickListener(this));
        expandableList.setOnGroupExpandListener(new ExclusiveExpandListener(this));
        // Descendants are offered focus before the list itself, so buttons inside child rows can
        // take it.
        expandableList.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Replaces the three shared lists with the helper's result for the group position. The result
     * must hold at least three lists, or get throws IndexOutOfBoundsException, which
     * getChildView's catch then absorbs.
     */
    void loadReminders(int groupPosition) {
        reminderData = dbHelper.getReminderDetailsById(groupPosition);
        firstReminders = reminderData.get(0);
        secondReminders = reminderData.get(1);
        thirdReminders = reminderData.get(2);
    }

    /**
     * Deletes the rows of remindersetdtls whose reminderId, remindername and morning columns equal
     * the three arguments. The values are bound as parameters, and any failure is only printed.
     */
    private void deleteReminder(int reminderId, String reminderName, String reminderTime) {
        try {
            database = dbHelper.getReadableDatabase();
            database = dbHelper.getWritableDatabase();
            String whereClause = "reminderId=? and remindername=? and morning=?";
            database.delete("remindersetdtls", whereClause, new String[]{String.valueOf(reminderId), String.valueOf(reminderName), String.valueOf(reminderTime)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each group maps to a one-item list, so only childPosition 0 exists, and its value is the
        // string "child".
        return childMapCopy.get(groupNameList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Every group branch inflates a new layout, so convertView comes back only when no branch
        // matches or building fails before inflating.
        View v = convertView;

        try {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final String title = (String) getChild(groupPosition, childPosition);

            // Reusing the fragment registered under this tag keeps one date-time dialog across
            // rows. The context must be an AppCompatActivity, or the cast throws and the row is
            // not built.
            dateTimeFragment = (SwitchDateTimeDialogFragment) ((AppCompatActivity) context).getSupportFragmentManager()
                    .findFragmentByTag("TAG_DATETIME_FRAGMENT");
            if (dateTimeFragment == null)
                dateTimeFragment = SwitchDateTimeDialogFragment.newInstance(
                        context.getResources().getString(R.string.label_datetime_dialog),
                        context.getResources().getString(R.string.positive_button_datetime_picker),
                        context.getResources().getString(R.string.negative_button_datetime_picker));

            // A new helper replaces the static one each time a child row is built; the old one is
            // closed first.
            dbHelper.close();
            dbHelper = new HappyPregnancyDbHelper(context);
            database = dbHelper.getReadableDatabase();
            notificationValue = context.getSharedPreferences(
                    "notification", context.MODE_PRIVATE).getInt(
                    "notificationValue", 0);

            // Group positions follow the order in which initialize adds the names: 0 pill, 1
            // doctor visit, 2 scan, 3 blood diagnosis, 4 custom.
            if (groupPosition == 0) {
                loadReminders(groupPosition);
                Button morningBtn, noonBtn, nightBtn;
                // The group's first stored entry becomes the time button's text; if the list is
                // empty, get throws here and the row falls back to convertView.
                selectedTime = thirdReminders.get(0);
                // if statement for pill reminder
                v = li.inflate(R.layout.pill_remainder, parent, false);
                final Button timeButton = (Button) v.findViewById(R.id.time);
                final Button clearButton = (Button) v.findViewById(R.id.clear);
                clearButton.setText(R.string.clear);
                clearButton.setTypeface(typeface);
                TextView timeTextView = (TextView) v.findViewById(R.id.txtTime);
                timeButton.setTypeface(typeface);
                timeTextView.setTypeface(typeface);

                timeButton.setText(selectedTime);
                final Button saveButton = (Button) v.findViewById(R.id.save);
                saveButton.setText(R.string.save);
                saveButton.setTypeface(typeface);
                morningBtn = (Button) v.findViewById(R.id.morning);
                noonBtn = (Button) v.findViewById(R.id.noon);
                nightBtn = (Button) v.findViewById(R.id.night);
                morningBtn.setText(R.string.morning);
                noonBtn.setText(R.string.noon);
                nightBtn.setText(R.string.night);
                morningBtn.setTypeface(typeface);
                noonBtn.setTypeface(typeface);
                nightBtn.setTypeface(typeface);
                // Each slot listener receives the time button and all three slot buttons, with the
                // clicked one passed right after the time button.
                morningBtn.setOnClickListener(new MorningPillClickListener(this, timeButton, morningBtn, noonBtn, nightBtn));
                noonBtn.setOnClickListener(new NoonPillClickListener(this, timeButton, noonBtn, morningBtn, nightBtn));
                nightBtn.setOnClickListener(new NightPillClickListener(this, timeButton, nightBtn, noonBtn, morningBtn));
                saveButton.setOnClickListener(new PillReminderSaveListener(this));
                // event handler for clear button
                clearButton.setOnClickListener(new ResetButtonListener(this, timeButton));
                timeButton.setOnClickListener(new TimePickerClickListener(this, timeButton));

            } else if (groupPosition == 1) {
                // if stament for doctor visit reminder
                v = li.inflate(R.layout.doctorvisit_remainder, parent, false);
                doctorDateButton = (Button) v.findViewById(R.id.doctordateandtime);
                doctorSaveButton = (Button) v.findViewById(R.id.btndoctorsave);
                doctorListButton = (Button) v.findViewById(R.id.list);
                // saveDateTime reads this value to store a picked date under the doctor-visit key
                // and show it on doctorDateButton.
                reminderType = groupPosition;

                // loads the saved reminders of this group
                loadReminders(groupPosition);

                for (int i = 0; i < thirdReminders.size(); i++) {
                    try {

                        SimpleDateFormat format = new SimpleDateFormat(
                                "dd-MMMM-yyyy hh:mm aa");
                        Date givenDate = format.parse(thirdReminders.get(i));

                        // a negative integer, zero, or a positive integer as
                        // this date is before, equal to, or after the specified
                        // date.
                        int dateValidation = new Date().compareTo(givenDate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Puts the earliest upcoming entry, or the prompt, on doctorDateButton and shows
                // or hides the list button to match.
                updateDateDisplay(doctorListButton, doctorDateButton);

                doctorDateButton.setTypeface(typeface);
                doctorListButton.setTypeface(typeface);
                doctorListButton.setText(R.string.list);
                doctorSaveButton.setTypeface(typeface);
                doctorDateButton.setOnClickListener(new DatePickerClickListener(this));
                doctorSaveButton.setOnClickListener(new DoctorVisitClickListener(this));
                doctorListButton.setOnClickListener(new DoctorVisitListOpener(this));

            } else if (groupPosition == 2) {
                // if stament for scan reminder
                v = li.inflate(R.layout.scan_remainder, parent, false);
                reminderType = groupPosition;

                // loads the saved reminders of this group
                loadReminders(groupPosition);

                scanDateButton = (Button) v.findViewById(R.id.scandateandtime);
                scanSaveButton = (Button) v.findViewById(R.id.btnscansave);
                scanListButton = (Button) v.findViewById(R.id.list);

                for (int i = 0; i < thirdReminders.size(); i++) {
                    try {

                        SimpleDateFormat format = new SimpleDateFormat(
                                "dd-MMMM-yyyy hh:mm aa");
                        Date givenDate = format.parse(thirdReminders.get(i));

                        // a negative integer, zero, or a positive integer as
                        // this date is before, equal to, or after the specified
                        // date.
                        int dateValidation = new Date().compareTo(givenDate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Sets scanDateButton and nextDate together; the line below writes the same
                // nextDate text onto the button again.
                updateDateDisplay(scanListButton, scanDateButton);

                scanListButton.setText(R.string.list);
                scanListButton.setTypeface(typeface);
                scanSaveButton.setText(R.string.save);
                scanSaveButton.setTypeface(typeface);
                scanDateButton.setText(nextDate);
                scanDateButton.setTypeface(typeface);
                scanDateButton.setOnClickListener(new DateTimePickerClickListener(this));
                scanSaveButton.setOnClickListener(new ScanReminderClickListener(this));
                scanListButton.setOnClickListener(new ScanReminderListOpener(this));
            } else if (groupPosition == 3) {
                // if stament for blood diagnosis reminder
                v = li.inflate(R.layout.blood_diagnosis_remainder, parent, false);
                bloodDateButton = (Button) v.findViewById(R.id.blooddateandtime);
                bloodSaveButton = (Button) v.findViewById(R.id.blooddiagnosisbtnsave);
                bloodListButton = (Button) v.findViewById(R.id.list);
                reminderType = groupPosition;

                // loads the saved reminders of this group
                loadReminders(groupPosition);

                for (int i = 0; i < thirdReminders.size(); i++) {
                    try {

                        SimpleDateFormat format = new SimpleDateFormat(
                                "dd-MMMM-yyyy hh:mm aa");
                        // An entry that fails to parse is neither compared nor deleted; its stack
                        // trace is printed and the loop moves on.
                        Date givenDate = format.parse(thirdReminders.get(i));

                        // a negative integer, zero, or a positive integer as
                        // this date is before, equal to, or after the specified
                        // date.
                        int dateValidation = new Date().compareTo(givenDate);

                        // if dateValidation is greater than zero it means the
                        // date is not valid (already crossed) hence it is
                        // removed from the reminder list
                        if (dateValidation > 0) {
                            // The row is matched by group number, the group's name and the stored
                            // string itself. thirdReminders still holds the entry, but
                            // updateDateDisplay below skips dates that have passed.
                            deleteReminder(groupPosition, groupNames.get(groupPosition), thirdReminders.get(i));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                updateDateDisplay(bloodListButton, bloodDateButton);

                bloodListButton.setText(R.string.list);
                bloodListButton.setTypeface(typeface);
                bloodSaveButton.setText(R.string.save);
                bloodSaveButton.setTypeface(typeface);
                bloodDateButton.setText(nextDate);
                bloodDateButton.setTypeface(typeface);
                bloodDateButton.setOnClickListener(new DateTimeClickListener(this));
                bloodSaveButton.setOnClickListener(new BloodDiagnosisClickListener(this));
                bloodListButton.setOnClickListener(new BloodDiagnosisListOpener(this));
            } else if (groupPosition == 4) {
                // custom reminder
                Button customTimeButton = null, customMorningBtn = null, customNoonBtn = null, customNightBtn = null;
                // Loaded before the layout, because selectedTime takes the first stored entry, as
                // in the pill branch.
                loadReminders(groupPosition);
                selectedTime = thirdReminders.get(0);
                reminderType = groupPosition;

                v = li.inflate(R.layout.custom_reminder, parent, false);
                customTimeButton = (Button) v.findViewById(R.id.dateandtime);
                customClearButton = (Button) v.findViewById(R.id.clear);
                customMorningBtn = (Button) v.findViewById(R.id.remainder1);
                customNoonBtn = (Button) v.findViewById(R.id.remainder2);
                customNightBtn = (Button) v.findViewById(R.id.remainder3);
                customSaveButton = (Button) v.findViewById(R.id.customsave);

                customTimeButton.setText(selectedTime);
                customSaveButton.setText(R.string.save);
                customSaveButton.setTypeface(typeface);
                customClearButton.setText(R.string.clear);
                customClearButton.setTypeface(typeface);
                customMorningBtn.setText(R.string.remainder1);
                customNoonBtn.setText(R.string.remainder2);
                customNightBtn.setText(R.string.remainder3);
                customMorningBtn.setTypeface(typeface);
                customNoonBtn.setTypeface(typeface);
                customNightBtn.setTypeface(typeface);
                // Same wiring as the pill slots, with the group position passed in addition.
                customMorningBtn.setOnClickListener(new ReminderChoice1Listener(this, groupPosition, customTimeButton, customMorningBtn, customNoonBtn, customNightBtn));
                customNoonBtn.setOnClickListener(new ReminderChoice2Listener(this, groupPosition, customTimeButton, customNoonBtn, customMorningBtn, customNightBtn));
                customNightBtn.setOnClickListener(new ReminderOption3Listener(this, groupPosition, customTimeButton, customNightBtn, customMorningBtn, customNoonBtn));
                customSaveButton.setOnClickListener(new ReminderSaveListener(this));
                // event handler for clear button
                customClearButton.setOnClickListener(new ReminderResetListener(this, customTimeButton));

                // event handler for time button
                customTimeButton.setOnClickListener(new ReminderTimeClickListener(this, customTimeButton));
            }

        } catch (Exception e) {
            Log.d("childview", "" + e);
            e.printStackTrace();
        }

        // Same pattern saveDateTime parses with: "hh:mm a" renders half past nine in the morning
        // as 09:30 AM, and "MMMM" spells the month out in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy hh:mm a", Locale.getDefault());
        // Assign values
        try {
            // If the fragment is still null because building failed early, the
            // NullPointerException is caught and v is returned as it stands.
            dateTimeFragment.setSimpleDateMonthAndDayFormat(dateFormat);
            dateTimeFragment.setOnButtonClickListener(new DateFormatCallback(this, dateFormat));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    // updating the reminder column for the selected type
    final void updateReminderColumn(String tableName, String reminderColumn, String reminderName, String reminderDateTime) {
        try {

            // Table and column names are joined into the SQL text, so they must be plain
            // identifiers; only the new date-time and the reminder name are bound. Every row whose
            // column matches gets the new morning value, written through whatever the static
            // database field holds.
            String updateSQL = "UPDATE " + tableName + " SET morning = ? WHERE " + reminderColumn + " = ?";
            database.execSQL(updateSQL, new Object[]{String.valueOf(reminderDateTime), String.valueOf(reminderName)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // inserting a new reminder row
    final void insertReminder(int groupPosition, String reminderName, String reminderDateTime) {
        try {

            database = dbHelper.getReadableDatabase();
            database = dbHelper.getWritableDatabase();
            // With no column list, SQLite requires remindersetdtls to have exactly three columns,
            // filled in declared order with the group number, the name and the date-time, all
            // bound as text.
            String insertSQL = "INSERT INTO remindersetdtls VALUES (?,?,?);";
            database.execSQL(insertSQL, new Object[]{String.valueOf(groupPosition), String.valueOf(reminderName), String.valueOf(reminderDateTime)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects a date-time earlier than now with a non-cancelable alert. Otherwise it stores the
     * date-time as the default for the group in reminderType and shows it on that group's date
     * button.
     */
    final void saveDateTime(String datetime) {
        try {
            Date chosenDate = new SimpleDateFormat("dd-MMMM-yyyy hh:mm a").parse(datetime);
            // The parsed time has zero seconds while now does not, so at 09:30:20 a pick of 09:30
            // compares positive and is refused, while 09:31 is accepted.
            int dateValidation = new Date().compareTo(chosenDate);

            if (dateValidation > 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle(R.string.app_name).setIcon(R.drawable.icon).setMessage("Please Enter Valid Date & Time").setCancelable(false).setNegativeButton("0k", new InvalidDateCancelListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return;
            } else {
                // Types 1 to 3 each have their own preference key, and commit writes it
                // synchronously before the button text changes. Type 4, or the initial 0, returns
                // without storing.
                if (reminderType == 1) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("defaultdoctorvisitreminder", datetime);
                    editor.commit();
                    Log.d("doctordateandtime", "doctordateandtime");
                    doctorDateButton.setText(datetime);
                } else if (reminderType == 2) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("defaultscanreminder", datetime);
                    editor.commit();
                    scanDateButton.setText(datetime);
                } else if (reminderType == 3) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("defaultblooddiagnosisreminder", datetime);
                    editor.commit();
                    bloodDateButton.setText(datetime);
                } else
                    return;
            }

        } catch (Exception e) {
            // A string that does not match the pattern ends up here, and the exception text is
            // shown in a long toast.
            Log.d("dateandtime", "" + datetime);
            Toast.makeText(context, "exception  " + e, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // shows the earliest upcoming reminder on the date button
    private void updateDateDisplay(Button listButton, Button dateButton) {
        try {
            // upcomingDates and nextDate are fields, so after this call they describe the group
            // whose row was just built.
            upcomingDates = new ArrayList<String>();
            SimpleDateFormat format = new SimpleDateFormat(
                    "dd-MMMM-yyyy hh:mm aa");
            if (thirdReminders.size() != 0) {
                for (int i = 0; i < thirdReminders.size(); i++) {
                    try {
                        Date givenDate = format.parse(thirdReminders.get(i));
                        // a negative integer, zero, or a positive integer as
                        // this date is before, equal to, or after the specified
                        // date.
                        int dateValidation = new Date().compareTo(givenDate);

                        // Zero counts as upcoming, so an entry equal to now is kept. Each kept
                        // entry is re-formatted with the same pattern before being added.
                        if (dateValidation <= 0) {
                            upcomingDates.add(format.format(givenDate));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When every stored date has passed, nothing is upcoming: the date button shows the
                // prompt, and the list button still opens the stored entries.
                if (upcomingDates.size() == 0) {
                    nextDate = "Select Date To Set Reminder";
                    dateButton.setText(nextDate);
                    listButton.setVisibility(View.VISIBLE);
                    return;
                }
                // The earliest date so far is replaced whenever it is
                // later than the entry being compared. For entries at 10:00 and 09:00 on the same
                // day, 09:00 is shown.
                Date earliest = format.parse(upcomingDates.get(0));
                for (int i = 0; i < upcomingDates.size(); i++) {
                    Date newDate = format.parse(upcomingDates.get(i));
                    if (earliest.compareTo(newDate) > 0) {
                        earliest = newDate;
                        nextDate = format.format(earliest);
                    }
                }
                // Assigned once more after the loop, because the loop writes nextDate only when it
                // replaces the candidate; with a single entry it never does.
                nextDate = format.format(earliest);
                dateButton.setText(nextDate);
                listButton.setVisibility(View.VISIBLE);
            } else {
                nextDate = "Select Date To Set Reminder";
                dateButton.setText(nextDate);
                listButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes every non-null fragment held by the activity's support fragment manager, one
     * transaction per fragment. commit only schedules each removal, so the removals take effect
     * after this method returns.
     */
    void clearFragments(AppCompatActivity mActivity) {
        List<Fragment> fragments = mActivity.getSupportFragmentManager()
                .getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                }
            }
        }
    }

    /**
     * Builds five group names and gives each a one-item child list holding "child". The loop bound
     * 5 must match the number of names added, or get fails.
     */
    public void initialize() {
        //initializing empty list
        emptyGroupNames = new ArrayList<String>();
        emptyChildNames = new ArrayList<String>();
        // initializing group list item
        groupNames = new ArrayList<String>();
        groupNames.add("Pill Reminder");
        groupNames.add("Doctor Visit Reminder");
        groupNames.add("Scan reminder");
        groupNames.add("Blood diagnosis reminder");
        groupNames.add("Custom Reminder");

        // initializing child item with prefixed value
        childMap = new HashMap<String, List<String>>();
        for (int i = 0; i < 5; i++) {
            List<String> child = new ArrayList<String>();
            child.add("child");
            childMap.put(groupNames.get(i), child);
        }
        Log.d("log", childMap.toString());
        groupNameList = groupNames;
        childMapCopy = childMap;
        emptyList = emptyGroupNames;
    }

    /**
     * Shows a non-cancelable alert naming the invalid input; passing "Time" gives "Please Enter
     * Valid Time". Back and outside touches do not close it, only its button does.
     */
    public void showInvalidInputDialog(String reminder) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        // set title
        alertDialogBuilder.setTitle(R.string.app_name);
        // set dialog icon
        alertDialogBuilder.setIcon(R.drawable.icon);
        // set dialog message
        alertDialogBuilder
                .setMessage("Please Enter Valid " + reminder)
                .setCancelable(false)

                .setNegativeButton("0k", new CancelDialogListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 1 for every group, since initialize gives each one exactly one child.
        return childMapCopy.get(groupNameList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        try {
            return groupNameList.get(groupPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A position outside the list falls back to Integer 0, which getGroupView's String cast
        // then rejects inside its own catch.
        return 0;
    }

    @Override
    public int getGroupCount() {
        try {
            // Returns 5 after initialize; the fallback of 0 applies only if the list is missing.
            return groupNameList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            // Unlike child rows, group rows reuse convertView and inflate a layout only when none
            // is given.
            if (v == null) {
                LayoutInflater li = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = li.inflate(R.layout.remainderset_expandable_list_item,
                        parent, false);
            }

            TextView tv = (TextView) v.findViewById(R.id.text1);
            tv.setTypeface(null, Typeface.BOLD);
            final String title = (String) getGroup(groupPosition);
            tv.setText(title);
            tv.setTypeface(typeface);
        } catch (Exception e) {
            Log.d("groupview", "" + e);
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not reported as stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
