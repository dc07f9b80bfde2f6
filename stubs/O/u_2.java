// Stand-in for AndroidX core's window insets listener as the pieces call it (short name, with this signature).
package O;

import android.view.View;

public interface u_2 {
    u0_2 e(View view, u0_2 insets);
}
