// Stand-in for the connection listener of Google Play services (not served by any registry).
package apicall;

public interface ConnectionListener {
}
