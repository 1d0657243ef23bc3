/*
 * While the shared toggle is unchecked, switches to contraction mode 0, flags the next recorded
 * start to reset counters, and reloads saved data; otherwise it asks the user to stop first.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class ContractionStartListener implements View.OnClickListener {

    final ContractionTimerFragment timer;

    ContractionStartListener(ContractionTimerFragment fragment) {
        timer = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ContractionTimerFragment.toggleButton.isChecked()) {
            ContractionTimerFragment.mode = 0;
            timer.resetFlag = 1;
            timer.reloadFromFile();
        } else {
            ContractionTimerFragment.showMessage(timer, "Stop the Timer & proceed");
        }
    }
}
