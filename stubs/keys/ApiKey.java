// Stand-in for an API key of Google Play services (not served by any registry): its number.
package keys;

public final class ApiKey {
    public final int id;

    public ApiKey(int id) {
        this.id = id;
    }
}
