// Stand-in for RecyclerView's layout manager as its bounds check reads it (the width field is package-private in androidx.recyclerview): width, paddings and children.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class RecyclerLayoutManager {
    /** The width in pixels. */
    public int width;

    /** The left padding. */
    public abstract int getPaddingLeft();

    /** The right padding. */
    public abstract int getPaddingRight();

    /** The child at the index. */
    public abstract View getChildAt(int index);
}
