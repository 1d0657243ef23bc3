package com.jalravia.happypregnancy;

import java.util.Timer;

class TimerScheduleRunnable implements Runnable {
    final SettingActivity.FetchAdConfigTask holder;

    TimerScheduleRunnable(SettingActivity.FetchAdConfigTask holder) {this.holder = holder; }

    @Override public void run() {
        try {
            Timer timer = new Timer();
            holder.activity.pendingTask = new RefreshTimerTask(this);
            // One-shot schedule: the task runs once after timeoutMs milliseconds and stays
            // reachable through the activity's pendingTask.
            timer.schedule(
                    holder.activity.pendingTask,
                    holder.activity.timeoutMs
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
