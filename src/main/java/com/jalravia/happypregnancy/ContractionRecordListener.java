/*
 * Handles the contraction timer's record button. When the shared toggle is checked, the press
 * marks a start; when it is unchecked, the press marks a stop. A start appends its time to the
 * fragment's dataBuffer. The first start of a session (entryCount 0) also writes a date and time
 * header into dataBuffer, mailText and the table. A stop appends the stop time, writes the buffer
 * to file, folds it into allData, clears the buffer and adds a table row. All state is shared
 * through the fragment's fields and its static counters.
 */
package com.jalravia.happypregnancy;

import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

class ContractionRecordListener implements View.OnClickListener {
    final ContractionTimerFragment timer;

    ContractionRecordListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContractionTimerFragment.toggleButton.isChecked()) {
            // resetFlag is set to 1 by ContractionStartListener. resetCounters runs before the
            // entryCount test below, so whatever it resets is already seen by that test.
            if (timer.resetFlag == 1) {
                timer.resetCounters();
            }
            if (ContractionTimerFragment.entryCount == 0) {
                timer.allData = "";
                ContractionTimerFragment.totalCount = 0;
                Calendar calendar = Calendar.getInstance();
                // The header is '|', then the date, then the time, each followed by '~'. For day 5
                // of the third month at 9:05:03 this adds '|5/3/<year>~9:5:3~'. No field is
                // zero-padded, and MONTH is zero-based, hence the +1.
                timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append("|").toString();
                String timeText = (new StringBuilder()).append("").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
                String dateText = (new StringBuilder()).append(timeText).append("/").toString();
                timeText = (new StringBuilder()).append(dateText).append(1 + calendar.get(Calendar.MONTH)).toString();
                dateText = (new StringBuilder()).append(timeText).append("/").toString();
                dateText = (new StringBuilder()).append(dateText).append(calendar.get(Calendar.YEAR)).toString();
                timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append(dateText).toString();
                timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append("~").toString();
                // Calendar.HOUR is the 12-hour field, so 21:05 gives 9.
                timeText = (new StringBuilder()).append("").append(calendar.get(Calendar.HOUR)).toString();
                timeText = (new StringBuilder()).append(timeText).append(":").toString();
                timeText = (new StringBuilder()).append(timeText).append(calendar.get(Calendar.MINUTE)).toString();
                timeText = (new StringBuilder()).append(timeText).append(":").toString();
                timeText = (new StringBuilder()).append(timeText).append(calendar.get(Calendar.SECOND)).toString();
                timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append(timeText).toString();
                timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append("~").toString();
                String header;
                // Mode 0 (contraction start button) and mode 1 (baby kick button) choose the label
                // for the session line in mailText.
                if (ContractionTimerFragment.mode == 0) {
                    header = (new StringBuilder()).append(ContractionTimerFragment.mailText).append("Contraction Event Date Time:").toString();
                } else {
                    header = (new StringBuilder()).append(ContractionTimerFragment.mailText).append("BabyKicker").toString();
                }
                ContractionTimerFragment.mailText = (new StringBuilder()).append(header).append(timer.fieldSeparator).append(dateText).append(timer.fieldSeparator).append(timeText).append("\n").toString();
                timer.addHeaderRow(dateText, timeText, ContractionTimerFragment.mode, 0);
            }
            Date date = new Date();
            // The previous start time moves into durationText before startTimeText is overwritten.
            // A stop later passes both to addTableRow.
            timer.durationText = timer.startTimeText;
            timer.startTimeText = DateFormat.getTimeInstance().format(date).toString();
            // timeStamp is empty while a run is open and holds the stop time once it closes.
            timer.timeStamp = "";
            timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append(timer.startTimeText).append("~").toString();
            return;
        }
        // Toggle unchecked: the open run ends here, so each entry in dataBuffer reads
        // 'start~stop~0~'.
        Date stopDate = new Date();
        timer.timeStamp = DateFormat.getTimeInstance().format(stopDate).toString();
        timer.dataBuffer = (new StringBuilder()).append(timer.dataBuffer).append(timer.timeStamp).append("~0~").toString();
        // The buffer is written and appended to allData before it is cleared; clearing first would
        // save an empty entry.
        timer.writeFile(timer.dataBuffer);
        timer.allData = (new StringBuilder()).append(timer.allData).append(timer.dataBuffer).toString();
        timer.dataBuffer = "";
        // entryCount is passed before it is incremented, so the first row of a session gets index
        // 0.
        timer.addTableRow(timer.startTimeText, timer.timeStamp, timer.durationText, ContractionTimerFragment.entryCount, 0);
        ContractionTimerFragment.entryCount++;
        ContractionTimerFragment.totalCount++;
    }
}
