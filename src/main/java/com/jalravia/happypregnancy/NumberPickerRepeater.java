package com.jalravia.happypregnancy;

class NumberPickerRepeater implements Runnable {
    final NumberPicker picker;

    NumberPickerRepeater(NumberPicker picker) {
        this.picker = picker;
    }

    // Keeps stepping the value and reschedules itself while a step direction is active.
    @Override
    public void run() {
        final NumberPicker np = this.picker;
        // Increment wins if both flags are set. With neither flag set, the method returns without
        // rescheduling, which ends the repeat.
        if (np.increment) {
            np.changeCurrent(np.current + 1);
        } else if (np.decrement) {
            np.changeCurrent(np.current - 1);
        } else {
            return;
        }
        // Each step is followed by a pause of repeatDelay milliseconds before the next one.
        np.handler.postDelayed(this, np.repeatDelay);
    }
}
