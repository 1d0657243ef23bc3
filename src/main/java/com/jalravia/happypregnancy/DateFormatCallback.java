/*
 * Date-time dialog callback: a positive click formats the chosen Date with the given
 * SimpleDateFormat and passes the string to the adapter's saveDateTime; a negative click does
 * nothing.
 */
package com.jalravia.happypregnancy;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateFormatCallback implements com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment.OnButtonClickListener {
    final ReminderExpandableListAdapter host;
    final SimpleDateFormat dateFormat;

    DateFormatCallback(ReminderExpandableListAdapter adapter, SimpleDateFormat fmt) {
        host = adapter;
        dateFormat = fmt;
    }

    @Override
    public void onNegativeButtonClick(Date date) { }

    @Override
    public void onPositiveButtonClick(Date date) {
        String formatted = dateFormat.format(date);
        host.saveDateTime(formatted);
    }
}
