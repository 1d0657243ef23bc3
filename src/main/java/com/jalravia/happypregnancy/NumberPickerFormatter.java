/*
 * Formats picker values as two-digit zero-padded strings, e.g. 5 becomes "05" and 12 stays "12".
 */
package com.jalravia.happypregnancy;

import java.util.Formatter;

final class NumberPickerFormatter
        implements com.jalravia.happypregnancy.NumberPicker.ValueFormatter {
    final StringBuilder builder = new StringBuilder();

    final Formatter formatter = new Formatter(builder);

    final Object[] args = new Object[1];

    @Override
    public String format(int value) {
        args[0] = value;
        // Clears the shared builder first, since the Formatter appends to it and toString returns
        // its whole content.
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        return formatter.toString();
    }

}
