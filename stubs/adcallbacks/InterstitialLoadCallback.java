// Stand-in for Google Mobile Ads' interstitial load callback (not served by any registry).
package adcallbacks;

public abstract class InterstitialLoadCallback {
}
