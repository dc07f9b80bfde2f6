// Stand-in for the measurement runtime of Google Play services measurement (not served by any registry): its clock field.
package app.bridge;

public class MeasurementRuntime {
    public Object clock;
}
