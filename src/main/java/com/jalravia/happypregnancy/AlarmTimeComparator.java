/*
 * Compares alarm entries by the millisecond value of each entry's Calendar alarm time and nothing
 * else.
 */
package com.jalravia.happypregnancy;

import java.util.Comparator;

// Orders alarm entries by their scheduled time, earliest first.
class AlarmTimeComparator implements Comparator<AlarmEntry> {
    final AlarmService service;

    AlarmTimeComparator(AlarmService alarmService) {
        service = alarmService;
    }

    @Override
    public int compare(AlarmEntry first, AlarmEntry second) {
        // The long gap is reduced to -1, 0 or 1 instead of being cast to int, because a cast could
        // wrap and flip the sign for times far apart.
        long gap = first.getAlarmTime().getTimeInMillis() - second.getAlarmTime().getTimeInMillis();
        int i;
        if(gap > 0L)
            i = 1;
        else
        if(gap < 0L)
            i = -1;
        else
            i = 0;
        return i;
    }
}
