// Stand-in for Google Play Billing (not served by any registry): the fixed billing results the client answers with.
package Z0;

public final class s_2 {
    public static final d f = new d(5, "Invalid product type.");
    public static final d k = new d(-1, "Service connection is disconnected.");
    public static final d m = new d(-3, "Timeout communicating with service.");
    public static final d n = new d(3, "Billing is not available on this device.");
}
