// Stand-in for Google Play Billing (not served by any registry): BillingResult, a response code (a) and a debug message.
package Z0;

public final class d {
    public final int a;
    public final String b;

    public d(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
