// Stand-in for RecyclerView's layout params (the decoration insets are package-private in androidx.recyclerview): margins and decoration insets.
package v0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class M_2 extends ViewGroup.MarginLayoutParams {
    /** The insets added by item decorations. */
    public final Rect b = new Rect();

    public M_2(int width, int height) {
        super(width, height);
    }
}
