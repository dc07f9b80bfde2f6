// Stand-in for the base of the event parcel of Google Play services measurement (not served by any registry).
package app.bridge;

public class EventParcelBase {
}
