// Stand-in for the app metadata of Google Play services measurement (not served by any registry).
package app.bridge;

public class AppMetadata extends RequestInfo {
}
