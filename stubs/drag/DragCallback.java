// Stand-in for AndroidX's ViewDragHelper.Callback with the shorter signatures the pieces override; the real callbacks are passed on to them, so a subclass works with a real ViewDragHelper.
package drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public abstract class DragCallback extends ViewDragHelper.Callback {

    public abstract void onViewPositionChanged(View child, int left, int dy);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        onViewPositionChanged(child, left, dy);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(child, left);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(child, top);
    }
}
