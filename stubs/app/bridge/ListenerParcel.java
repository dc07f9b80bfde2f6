// Stand-in for a listener parcel of Google Play services measurement (not served by any registry).
package app.bridge;

public class ListenerParcel {
}
