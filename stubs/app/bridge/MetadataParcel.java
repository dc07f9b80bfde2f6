// Stand-in for the metadata parcel that Google Play services measurement passes to its remote service (not served by any registry).
package app.bridge;

public class MetadataParcel {
}
