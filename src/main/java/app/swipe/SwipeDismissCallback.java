/*
 * Drives horizontal swipe-to-dismiss for a view moved by the drag helper held in
 * SwipeDismissBehavior. tryCaptureView lets one pointer hold the view at a time, and
 * onViewCaptured records that pointer and the view's starting left edge, which every later
 * callback measures from. During the drag, the horizontal position is clamped by swipeDirection
 * and layout direction, the vertical position is pinned, and alpha fades across a band set by two
 * width fractions. On release, velocity or distance decides between sliding one width away and
 * returning to the start, and activePointerId goes back to -1 so a new pointer may capture.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import behavior.SwipeDismissBehavior;

import anim.SettleRunnable;
import drag.DragCallback;

public final class SwipeDismissCallback extends DragCallback {
    /**
     * Pointer holding the view, or -1 when none does; set on capture and cleared on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture time, the baseline for the alpha band, the clamp limits and the release
     * target.
     */
    public int originalLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        // Starting at -1 lets the first tryCaptureView accept any pointer.
        activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // One full width matches the clamp, which allows at most one width of travel to either
        // side.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        originalLeft = capturedChild.getLeft();
        // Asking the parent to stop intercepting keeps ancestors from taking over the gesture
        // while the view is held.
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Drag state changes need no handling here.
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dy) {
        // Example: width 400, originalLeft 0, alpha fractions 0.1 and 0.6 give edges 40 and 240,
        // so left 140 gives progress 1 - 100/200 = 0.5. Only rightward offset fades the view; any
        // left at or below the first edge stays fully opaque.
        float leftEdgeForFullyVisible = originalLeft + (child.getWidth() * behavior.alphaStartSwipeDistance);
        float rightEdgeForInvisible = originalLeft + (child.getWidth() * behavior.alphaEndSwipeDistance);
        if (left <= leftEdgeForFullyVisible) {
            child.setAlpha(1f);
        } else if (left >= rightEdgeForInvisible) {
            child.setAlpha(0f);
        } else {
            float progress = 1.0f - (left - leftEdgeForFullyVisible) / (rightEdgeForInvisible - leftEdgeForFullyVisible);
            // Clamping keeps the result within 0 to 1.
            float newAlpha = Math.min(Math.max(0.0f, progress), 1f);
            child.setAlpha(newAlpha);
        }
    }

    @Override
    public final void onViewReleased(View child, float xVel, float yVel) {
        // Clearing the pointer here lets any pointer capture the view next.
        activePointerId = -1;
        int childWidth = child.getWidth();
        boolean dismiss = false;

        // Any nonzero horizontal velocity decides by direction alone, and RTL layouts mirror the
        // allowed direction. When swipeDirection is 2, every nonzero velocity dismisses.
        if (xVel != 0f) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // In LTR, 0 dismisses only on rightward velocity and 1 only on leftward; RTL swaps
            // them. Any other value leaves dismiss false when velocity is nonzero.
            if (behavior.swipeDirection == 2) {
                dismiss = true;
            } else if (behavior.swipeDirection == 1) {
                if (isRtl) {
                    dismiss = xVel > 0f;
                } else {
                    dismiss = xVel < 0f;
                }
            } else if (behavior.swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xVel < 0f;
                } else {
                    dismiss = xVel > 0f;
                }
            }
        } else {
            // Example: width 300 gives a threshold of 150, so an offset of -160 dismisses and an
            // offset of 149 does not.
            int offset = child.getLeft() - originalLeft;
            int offsetThreshold = Math.round(child.getWidth() * 0.5f); // half of the view's width
            dismiss = Math.abs(offset) >= offsetThreshold;
        }

        int leftTarget;
        // The left side is chosen whenever velocity is negative or the view sits left of its
        // start; otherwise the view goes right.
        if (dismiss) {
            // The view slides one full width past its start, toward the side it was flung or
            // dragged to.
            leftTarget = xVel < 0f || child.getLeft() < originalLeft ? originalLeft - childWidth : originalLeft + childWidth;
        } else {
            leftTarget = originalLeft;
        }

        // SettleRunnable is posted only when this call returns true; a view already at its
        // target is dismissed at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(leftTarget, child.getTop())) {
            // SettleRunnable receives the dismiss decision along with the view.
            child.postOnAnimation(new SettleRunnable(behavior, child, dismiss));
        } else if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(child);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // The view can be captured when no pointer holds it, or again by the same pointer, and
        // only if the behavior allows it.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Limits travel to one width from the start on the sides allowed by swipeDirection, mirrored for RTL.
        // Any unlisted swipeDirection allows both sides.
        boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Example: LTR, swipeDirection 0, originalLeft 0, width 300: left -50 clamps to 0 and left
        // 400 clamps to 300.
        int min, max;
        if (behavior.swipeDirection == 2) {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        } else if (behavior.swipeDirection == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else if (behavior.swipeDirection == 0) {
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top pins the view vertically.
        return child.getTop();
    }
}
