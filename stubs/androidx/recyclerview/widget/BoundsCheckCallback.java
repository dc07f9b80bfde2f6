// Stand-in for RecyclerView's bounds-check callback (package-private in androidx.recyclerview): parent edges and child edges.
package androidx.recyclerview.widget;

import android.view.View;

public interface BoundsCheckCallback {
    int getParentEnd();

    int getChildStart(View view);

    View getChildAt(int index);

    int getParentStart();

    int getChildEnd(View view);
}
