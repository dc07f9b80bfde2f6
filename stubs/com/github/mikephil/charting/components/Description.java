// Stand-in for MPAndroidChart's Description (not served by any registry): the chart's caption.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * The text defaults to empty here; MPAndroidChart's Description starts with "Description Label".
 */
public final class Description {
    /** Text size in pixels. */
    public float textSize;
    /** Text colour. */
    public int textColor;
    /** Text. */
    public String text = "";
    /** Position (from the left and top, in pixels). */
    public MPPointF position;
    public Paint.Align textAlign = Paint.Align.RIGHT;
}
