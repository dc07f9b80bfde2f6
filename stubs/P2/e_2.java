// Stand-in for Google Play Billing (not served by any registry): PendingPurchasesParams (which pending purchases are supported, as flags).
package P2;

public final class e_2 {
    public final int flags;

    public e_2(int flags) {
        this.flags = flags;
    }
}
