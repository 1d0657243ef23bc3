package com.jalravia.happypregnancy;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's number widget: it shows its current value, which NumberPickerRepeater steps up or
 * down every repeatDelay milliseconds while increment or decrement is set.
 */
public class NumberPicker extends TextView {

    /**
     * Turns a value into the text shown for it (NumberPickerFormatter pads to two digits).
     */
    public interface ValueFormatter {
        String format(int value);
    }

    final Handler handler = new Handler();
    boolean increment;
    boolean decrement;
    int current;
    long repeatDelay = 300;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void changeCurrent(int value) {
        current = value;
        setText(String.valueOf(value));
    }
}
