package com.jalravia.happypregnancy;

import java.util.Comparator;

// Orders alarm entries by their scheduled time, earliest first.
class AlarmTimeComparator implements Comparator<AlarmEntry> {
    final AlarmService service;

    AlarmTimeComparator(AlarmService alarmservice) {
        service = alarmservice;
    }

    @Override
    public int compare(AlarmEntry alarmentry, AlarmEntry alarmentry1) {
        // Only the sign of the gap is returned because casting the long difference to int could
        // overflow.
        long l = alarmentry.getAlarmTime().getTimeInMillis() - alarmentry1.getAlarmTime().getTimeInMillis();
        int i;
        if(l > 0L)
            i = 1;
        else
        if(l < 0L)
            i = -1;
        else
            i = 0;
        return i;
    }
}
