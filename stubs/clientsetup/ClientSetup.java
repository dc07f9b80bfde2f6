// Stand-in for the client settings of Google Play services (not served by any registry).
package clientsetup;

public class ClientSetup {
}
