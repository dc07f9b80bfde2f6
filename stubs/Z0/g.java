// Stand-in for Google Play Billing (not served by any registry): QueryProductDetailsParams.Product, one in-app product to ask for.
package Z0;

public final class g {
    public final String productType = "inapp";
}
