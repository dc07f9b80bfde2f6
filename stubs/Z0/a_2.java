// Stand-in for Google Play Billing (not served by any registry): BillingClient.Builder; b the pending-purchases parameters, c the purchases listener.
package Z0;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class a_2 {
    public final Context context;
    public Object b;
    public PurchasesUpdatedListener c;

    public a_2(Context context) {
        this.context = context;
    }

    /** Whether the alternative (user choice) client is asked for; this app never asks. */
    public boolean a() {
        return false;
    }
}
