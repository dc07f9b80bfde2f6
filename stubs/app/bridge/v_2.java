// Stand-in for an event parcel type of Google Play services measurement (not served by any registry).
package app.bridge;

public class v_2 {
}
