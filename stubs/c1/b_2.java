// Stand-in for MPAndroidChart's Description (not served by any registry): the chart's caption.
package c1;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.MPPointF;

public final class b_2 {
    /** Text size in pixels. */
    public float c;
    /** Text colour. */
    public int d;
    /** Text. */
    public String e = "";
    /** Position (from the left and top, in pixels). */
    public MPPointF f;
    public Paint.Align g = Paint.Align.RIGHT;
}
