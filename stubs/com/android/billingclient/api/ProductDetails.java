// Stand-in for Google Play Billing (not served by any registry): the details of a product the store offers; the app only hands them on to the purchase flow.
package com.android.billingclient.api;

/**
 * Empty here; Play Billing's ProductDetails carries the product id, name and offer details.
 */
public final class ProductDetails {
}
