// Stand-in for the switch-date-time library's SwitchDateTimeDialogFragment: a dialog built in
// code with a DatePicker and a TimePicker; its buttons hand the picked date-time to the listener.
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stacks the platform DatePicker and TimePicker in one AlertDialog, starting at the current date
 * and time, and keeps a line above them formatted with dayAndMonthFormat; the library's fragment
 * instead switches between its own time, calendar and year views.
 */
public class SwitchDateTimeDialogFragment extends DialogFragment {
    private static final String TAG_LABEL = "LABEL";
    private static final String TAG_POSITIVE_BUTTON = "POSITIVE_BUTTON";
    private static final String TAG_NEGATIVE_BUTTON = "NEGATIVE_BUTTON";

    private OnButtonClickListener onButtonClickListener;
    private SimpleDateFormat dayAndMonthFormat = new SimpleDateFormat("MMMM dd", Locale.getDefault());

    public static SwitchDateTimeDialogFragment newInstance(String label, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_LABEL, label);
        args.putString(TAG_POSITIVE_BUTTON, positiveButton);
        args.putString(TAG_NEGATIVE_BUTTON, negativeButton);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /** The format of the line above the pickers that shows the picked date-time. */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat simpleDateFormat) {
        this.dayAndMonthFormat = simpleDateFormat;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView pickedLine = new TextView(getActivity());
        pickedLine.setPadding(24, 16, 24, 0);
        DatePicker datePicker = new DatePicker(getActivity());
        TimePicker timePicker = new TimePicker(getActivity());
        layout.addView(pickedLine);
        layout.addView(datePicker);
        layout.addView(timePicker);

        Calendar now = Calendar.getInstance();
        Runnable showPicked = () -> pickedLine.setText(dayAndMonthFormat.format(picked(datePicker, timePicker)));
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> showPicked.run());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> showPicked.run());
        showPicked.run();

        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TAG_LABEL))
                .setView(layout)
                .setPositiveButton(args.getString(TAG_POSITIVE_BUTTON), (dialog, which) -> {
                    if (onButtonClickListener != null) onButtonClickListener.onPositiveButtonClick(picked(datePicker, timePicker));
                })
                .setNegativeButton(args.getString(TAG_NEGATIVE_BUTTON), (dialog, which) -> {
                    if (onButtonClickListener != null) onButtonClickListener.onNegativeButtonClick(picked(datePicker, timePicker));
                })
                .create();
    }

    private static Date picked(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }
}
