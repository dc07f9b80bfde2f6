// Stand-in for ad targeting of the Google Mobile Ads SDK internals (not served by any registry): the requested orientation.
package F1;

public class g1 {
    public int q;
}
