// Stand-in for the API client settings of Google Play services (not served by any registry).
package apiclient;

public class ApiClientSettings {
}
