// Stand-in for an ad client's activity link of the Google Mobile Ads SDK internals (not served by any registry).
package J1;

public class a_2 {
}
