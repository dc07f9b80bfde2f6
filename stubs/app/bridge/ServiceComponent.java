// Stand-in for a component of Google Play services measurement (not served by any registry): the app holder it belongs to.
package app.bridge;

public class ServiceComponent {
    public Object host;
}
