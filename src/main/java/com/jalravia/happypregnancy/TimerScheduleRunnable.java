/*
 * Creates a Timer and schedules a RefreshTimerTask to run once after the activity's timeoutMs
 * delay. The task is stored in the activity's pendingTask, so the activity keeps a reference to
 * it.
 */
package com.jalravia.happypregnancy;

import java.util.Timer;

class TimerScheduleRunnable implements Runnable {
    final SettingActivity.FetchAdConfigTask task;

    TimerScheduleRunnable(SettingActivity.FetchAdConfigTask task) {this.task = task; }

    @Override public void run() {
        try {
            // Every run makes a new Timer, each with its own background thread.
            Timer timer = new Timer();
            // The task is stored before scheduling, so pendingTask is the same object the timer
            // will run.
            task.activity.pendingTask = new RefreshTimerTask(this);
            timer.schedule(
                    task.activity.pendingTask,
                    task.activity.timeoutMs
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
