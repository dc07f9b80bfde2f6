// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry): the label of a value.
package e1;

public abstract class b_2 {

    /** The label drawn for a slice's value. */
    public abstract String b(float value);
}
