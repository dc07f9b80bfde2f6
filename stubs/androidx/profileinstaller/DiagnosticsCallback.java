// Stand-in for ProfileInstaller.DiagnosticsCallback with these signatures (the real one takes a code and an Object for both): a result code and a diagnostic.
package androidx.profileinstaller;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int resultCode, Serializable payload);

    void onDiagnosticReceived();
}
