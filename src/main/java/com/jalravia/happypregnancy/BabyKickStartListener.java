/*
 * Starts baby-kick counting while the shared timer toggle is unchecked, by switching the shared
 * mode and asking the fragment to record a kick; otherwise it asks the user to stop the timer
 * first.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class BabyKickStartListener implements View.OnClickListener {

    final ContractionTimerFragment timer;

    BabyKickStartListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ContractionTimerFragment.toggleButton.isChecked()) {
            // Mode 1 makes the next session header written by ContractionRecordListener use the
            // BabyKicker label.
            ContractionTimerFragment.mode = 1;
            timer.recordKick();
        } else {
            ContractionTimerFragment.showMessage(timer, "Stop the Timer & proceed");
        }
    }
}
