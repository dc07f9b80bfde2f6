// Stand-in for RecyclerView as its child helper reads it (dispatchChildDetached is package-private in androidx.recyclerview): the detach notice for a child.
package v0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** Tells the adapter and listeners that the child is detached. */
    public abstract void r(View child);
}
