// Stand-in for a lambda class under a short name (ProfileInstaller's diagnostics report): kind 2 passes a result code to the diagnostics callback of a profile writer.
package androidx.activity;

import java.io.Serializable;

import app.dataimport.AdOverlayLauncher;
import t0.b_2;

public final class k_2 implements Runnable {
    public final int code;
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public k_2(int code, int kind, Object target, Serializable payload) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((b_2) ((AdOverlayLauncher) target).loader).b(code, payload);
        }
    }
}
