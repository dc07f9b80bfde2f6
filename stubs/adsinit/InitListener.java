// Stand-in for Google Mobile Ads' initialisation listener binder (not served by any registry).
package adsinit;

public final class InitListener {
    public final AdsInitializer initializer;
    public final int kind;

    public InitListener(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }
}
