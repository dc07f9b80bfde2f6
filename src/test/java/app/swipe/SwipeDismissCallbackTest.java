/*
 * Checks with Robolectric that SwipeDismissCallback, driven through a real ViewDragHelper on a 200
 * by 100 child, lets a view dragged far to the left stop at minus its width and, once released
 * there, be reported exactly once to the behaviour's dismiss listener.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import behavior.SwipeDismissBehavior;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {

    @Test
    public void viewReleasedAtItsLimitIsDismissed() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // Laying out gives the child a width of 200, which sets the drag limit the assertions
        // expect.
        child.layout(0, 0, 200, 100);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // The helper is built on the parent so that touch events in parent coordinates find the
        // child.
        behavior.viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
        List<View> dismissed = new ArrayList<>();
        behavior.listener = new OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        };

        // Dragged past one width to the left: it stops at the limit and is let go there.
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // From the down event at x 100, this move asks for a shift of -400, twice the child's
        // width.
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, -300, 50, 0));
        // Released at the same point with no further motion, so the outcome depends on the release
        // position alone.
        behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, -300, 50, 0));
        // The view ended exactly at its limit and went no further.
        assertEquals(-200, child.getLeft());
        assertEquals(List.of(child), dismissed);
    }
}
