// Stand-in for ProfileInstaller's diagnostics report (a lambda class there): kind 2 passes a result code to the diagnostics callback of a profile writer.
package androidx.profileinstaller;

import java.io.Serializable;

import app.dataimport.AdOverlayLauncher;

public final class DiagnosticsReport implements Runnable {
    public final int code;
    public final int kind;
    public final Object target;
    public final Serializable payload;

    public DiagnosticsReport(int code, int kind, Object target, Serializable payload) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((DiagnosticsCallback) ((AdOverlayLauncher) target).loader).onResultReceived(code, payload);
        }
    }
}
