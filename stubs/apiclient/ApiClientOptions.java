// Stand-in for the API options of Google Play services (not served by any registry).
package apiclient;

public class ApiClientOptions {
}
