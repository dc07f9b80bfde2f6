// Stand-in for Google Play Billing (not served by any registry): the user-choice billing client; behaves as b_2.
package Z0;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class n_2 extends b_2 {
    public n_2(P2.e_2 pendingParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingParams, context, listener);
    }

    public n_2(P2.e_2 pendingParams, Context context) {
        super(pendingParams, context);
    }
}
