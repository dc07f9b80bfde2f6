// Stand-in for MPAndroidChart's PieData (not served by any registry): i = the data sets.
package d1;

import java.util.List;

public final class c_2 {
    public float a, b, c, d, e, f, g, h;
    public List<d> i;
}
