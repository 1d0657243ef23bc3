/*
 * A timer task that reaches the settings activity through its scheduler's task and asks AdConfig
 * to load ads if they are enabled.
 */
package com.jalravia.happypregnancy;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final TimerScheduleRunnable scheduler;

    RefreshTimerTask(TimerScheduleRunnable scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        // Exceptions are swallowed, because an uncaught exception in a TimerTask ends the Timer's
        // thread.
        try {
            AdConfig adManager = this.scheduler.task.activity.adManager;
            AdConfig.loadIfEnabled(this.scheduler.task.activity.getApplicationContext());
        } catch (Exception e) {
        }
    }
}
