// Stand-in for an upload batch parcel of Google Play services measurement (not served by any registry).
package app.bridge;

public class BatchParcel {
}
