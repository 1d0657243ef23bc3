/*
 * Removes the last recorded entry through the fragment, but only while the shared toggle is
 * unchecked; while it is checked, it asks the user to stop the timer first.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class TimerActionListener implements View.OnClickListener {

    final ContractionTimerFragment timer;

    TimerActionListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ContractionTimerFragment.toggleButton.isChecked()) {
            timer.removeLastEntry();
        } else {
            ContractionTimerFragment.showMessage(timer, "Stop the Timer & proceed");
        }
    }
}
