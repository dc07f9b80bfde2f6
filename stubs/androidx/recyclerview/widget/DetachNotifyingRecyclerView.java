// Stand-in for RecyclerView as its child helper reads it (dispatchChildDetached is package-private in androidx.recyclerview): the detach notice for a child.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class DetachNotifyingRecyclerView extends ViewGroup {
    public DetachNotifyingRecyclerView(Context context) {
        super(context);
    }

    /** Tells the adapter and listeners that the child is detached. */
    public abstract void dispatchChildDetached(View child);
}
