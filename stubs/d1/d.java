// Stand-in for MPAndroidChart's PieDataSet (not served by any registry): the fields the fragment sets.
package d1;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public final class d {
    /** Slice colours, one per entry in order. */
    public List<Integer> a;
    /** Value text colours. */
    public List<Integer> b;
    public String c;
    /** Axis (1 left, 2 right). */
    public int d;
    public boolean e;
    /** Formatter of the value labels. */
    public ValueFormatter f;
    public int g;
    public float h, i;
    /** Draw the value labels. */
    public boolean j;
    public MPPointF k;
    /** Value text size in pixels. */
    public float l;
    public boolean m;
    /** The entries. */
    public List<e_2> n;
    /** Largest and smallest value (o, p), x range (q, r). */
    public float o, p, q, r;
    /** Space between slices in pixels. */
    public float s;
    public float t;
    public int u, v, w;
    public float x, y, z, A;
    public boolean B;
}
