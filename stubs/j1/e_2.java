// Stand-in for MPAndroidChart's Utils (not served by any registry): dp to pixels.
package j1;

import android.content.res.Resources;

public final class e_2 {

    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
