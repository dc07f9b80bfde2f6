// Stand-in for the event parcel of Google Play services measurement (not served by any registry).
package app.bridge;

public class EventParcel extends EventParcelBase {
}
