// Stand-in for MPAndroidChart's Legend (not served by any registry): the fields the fragment sets.
package com.github.mikephil.charting.components;

public final class Legend {
    /** Text size in pixels. */
    public float textSize;
    /** Text colour. */
    public int textColor;
    /**
     * Alignments (1 left or top, 2 centre, 3 right or bottom) and orientation (1 horizontal,
     * 2 vertical).
     */
    public int horizontalAlignment, verticalAlignment, orientation;
    /** Shape of the colour marks (1 none, 2 empty, 3 default, 4 square, 5 circle, 6 line). */
    public int form;
    /** Size of the colour square. */
    public float formSize;
}
