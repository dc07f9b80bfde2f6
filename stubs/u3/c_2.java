// Stand-in for Google Play Billing (not served by any registry): QueryProductDetailsParams, built from its builder.
package u3;

import java.util.List;

public final class c_2 {
    public final List productList;

    public c_2(B.b_2 builder) {
        this.productList = builder.r;
    }
}
