// Stand-in for a configuration parcel of Google Play services measurement (not served by any registry).
package app.bridge;

public class ConfigParcel {
}
