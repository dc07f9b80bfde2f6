// Stand-in for Google Play Billing (not served by any registry): QueryProductDetailsParams.Builder; r the product list.
package B;

import java.util.List;

public final class b_2 {
    public final int kind;
    public final boolean flag;
    public List r;

    public b_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
