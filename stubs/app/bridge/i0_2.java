// Stand-in for the measurement runtime of Google Play services measurement (not served by any registry): its clock field.
package app.bridge;

public class i0_2 {
    public Object D;
}
