// Stand-in for MPAndroidChart's PieEntry (not served by any registry): q = value, label.
package d1;

public final class e_2 {
    public final float q;
    public final String label;

    public e_2(float value, String label) {
        this.q = value;
        this.label = label;
    }
}
