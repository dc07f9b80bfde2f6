// Stand-in for RecyclerView's layout manager as its bounds check reads it (the width field is package-private in androidx.recyclerview): width, paddings and children.
package v0;

import android.view.View;

public abstract class L_2 {
    /** The width in pixels. */
    public int n;

    /** The left padding. */
    public abstract int A();

    /** The right padding. */
    public abstract int B();

    /** The child at the index. */
    public abstract View u(int index);
}
