// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry): the label of a value.
package com.github.mikephil.charting.formatter;

/**
 * getFormattedValue is abstract here; MPAndroidChart's ValueFormatter returns
 * String.valueOf(value) unless overridden.
 */
public abstract class ValueFormatter {

    /** The label drawn for a slice's value. */
    public abstract String getFormattedValue(float value);
}
