// Stand-in for Material's SwipeDismissBehavior as its drag callback reads it (drag helper, swipe direction and alpha distances are not public in Material 1.6.0).
package behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** Told when the view has been swiped away. */
    public com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener listener;
    /** The drag helper that moves the view. */
    public ViewDragHelper viewDragHelper;
    /** The swipe direction: 0 start to end, 1 end to start, 2 any. */
    public int swipeDirection = 2;
    /** Fractions of the width where fading starts and ends. */
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether the view may be swiped away; any view may by default. */
    public boolean canSwipeDismissView(View child) {
        return true;
    }
}
