// Stand-in for Google Play Billing (not served by any registry): QueryProductDetailsParams, built from its Builder's product list.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    public final List productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    /** QueryProductDetailsParams.Builder; productList the products to ask for. */
    public static final class Builder {
        public final int kind;
        public final boolean flag;
        public List productList;

        public Builder(int kind, boolean flag) {
            this.kind = kind;
            this.flag = flag;
        }
    }

    /** QueryProductDetailsParams.Product, one in-app product to ask for. */
    public static final class Product {
        /**
         * Always "inapp" here; Play Billing's Product gets its type per product from
         * setProductType on its builder.
         */
        public final String productType = "inapp";
    }
}
