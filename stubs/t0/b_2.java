// Stand-in for ProfileInstaller's diagnostics callback (androidx.profileinstaller's own under a short name, with these signatures): a result code and a diagnostic.
package t0;

import java.io.Serializable;

public interface b_2 {
    void b(int resultCode, Serializable payload);

    void f();
}
