// Stand-in for the request metadata of Google Play services measurement (not served by any registry).
package app.bridge;

public class RequestInfo extends MetadataParcel {
}
