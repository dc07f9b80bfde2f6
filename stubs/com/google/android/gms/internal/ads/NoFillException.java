// Stand-in for the "no fill" error of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

public class NoFillException extends Exception {
    public final int code;

    public NoFillException(String message, int code) {
        super(message);
        this.code = code;
    }
}
