// Stand-in for MPAndroidChart's Legend (not served by any registry): the fields the fragment sets.
package c1;

public final class d {
    /** Text size in pixels. */
    public float c;
    /** Text colour. */
    public int d;
    public int f, g, h, j;
    /** Size of the colour square. */
    public float k;
}
