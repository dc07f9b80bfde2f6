// Stand-in for RecyclerView's layout params (the decoration insets are package-private in androidx.recyclerview): margins and decoration insets.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The insets added by item decorations. */
    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
