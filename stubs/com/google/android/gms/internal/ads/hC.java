// Stand-in for the string helper of Google Mobile Ads' internals (not served by any registry):
// only the members the code calls.
package com.google.android.gms.internal.ads;

public final class hC {

    /** The text followed by the number, e.g. ("_ID=", 4) gives "_ID=4". */
    public static String i(String text, int number) {
        return text + number;
    }

    /** Both texts joined, e.g. ("Latein", ".db") gives "Latein.db". */
    public static String j(String first, String second) {
        return first + second;
    }

    /** Appends both texts to the builder and returns its whole content. */
    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The measurement service client of the app holder (a null check in the real helper). */
    public static app.bridge.ServiceClient p(app.bridge.AppHolder holder) {
        if (holder == null) {
            throw new NullPointerException("null reference");
        }
        return holder.client;
    }
}
