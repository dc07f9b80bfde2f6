// Stand-in for Google Play Billing (not served by any registry): AcknowledgePurchaseParams; r the purchase token.
package A0;

public final class a_2 {
    public final int kind;
    public String r;

    public a_2(int kind) {
        this.kind = kind;
    }
}
