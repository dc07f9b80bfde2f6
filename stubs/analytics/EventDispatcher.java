// Stand-in for an event dispatcher of Google Play services measurement (not served by any registry): holds the measurement service it logs through.
package analytics;

public class EventDispatcher {
    public Object service;
}
