// Stand-in for the spinner-wheel library's NumericWheelAdapter: items min..max, each shown as
// String.format(format, value).
package antistatic.spinnerwheel.adapters;

import android.content.Context;

/**
 * Unlike the library adapter, this stub gives text for an out-of-range index instead of null, and
 * a null format is not turned into plain digits.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.format(format, minValue + index);
    }
}
