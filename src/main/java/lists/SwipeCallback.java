/*
 * Turns ItemTouchHelper swipes into buttons that are revealed and then tapped. onChildDraw tracks
 * which row has passed one button width and pins it there after release, and clearView leaves that
 * row displaced. A RecyclerView touch listener, added on the first swipe, takes the next tap,
 * closes the row and reports a button hit to ActionBase. openHolder, openSide and recyclerView are
 * the shared state; every use of recyclerView sits behind a non-null openHolder, which is set only
 * after recyclerView.
 */
package lists;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.handlers.ItemActionListener;
import app.swipe.ActionBase;
import de.zalrerio.karteikarten.R;

/**
 * Swipe handling of the lists. A row swiped further than one button width stays open on that
 * side: moved to the right it uncovers the left button (not on the card list), moved to the left
 * the right button. The buttons are drawn by onDraw (called from the list's item decoration). The
 * next tap closes the row; a tap on the uncovered button calls onLeftClicked or onRightClicked of
 * actions with the row's position. A row is never swiped away.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    public final ActionBase actions;
    /**
     * Set by the first swipe draw; it is also the list the tap listener is attached to.
     */
    public RecyclerView recyclerView;
    // Row whose buttons are shown, and its side: 1 moved right (left button), -1 moved left.
    public RecyclerView.ViewHolder openHolder;
    /**
     * Meaningful only while openHolder is non-null.
     */
    public int openSide;

    /**
     * Reused for every button and label; colour, text size and alignment are set again on each
     * draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwipeCallback(ActionBase actions) {
        this.actions = actions;
    }

    private final RecyclerView.OnItemTouchListener tapListener = new RecyclerView.OnItemTouchListener() {
        // Intercepting the down event makes the list route the rest of the gesture to onTouchEvent
        // below, so the row under the finger gets no click of its own.
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // While a row is open the whole tap belongs to its buttons.
            return openHolder != null && e.getActionMasked() == MotionEvent.ACTION_DOWN;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only the finger lifting completes the tap; down and move events are swallowed.
            if (openHolder == null || e.getActionMasked() != MotionEvent.ACTION_UP) {
                return;
            }
            // Position, side and hit are captured before close() clears openHolder.
            int position = openHolder.getAdapterPosition();
            int side = openSide;
            // Event coordinates and the row's left, top, right and bottom are all relative to the
            // RecyclerView. For example, with a button width of 80 and a row spanning 0 to 400, a
            // tap at x 350 on a row open to the left lands in the right button.
            boolean hit = buttonRect(openHolder.itemView, side).contains(e.getX(), e.getY());
            close();
            // A tap anywhere else, or on a row that is no longer in the adapter, only closes the
            // row.
            if (hit && position != RecyclerView.NO_POSITION) {
                if (side > 0) {
                    actions.onLeftClicked(position);
                } else {
                    actions.onRightClicked(position);
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Cards (kind 0) have no rename, so a card row opens only to the left, onto its delete button.
        boolean cards = actions instanceof ItemActionListener && ((ItemActionListener) actions).kind == 0;
        // The drag flags are 0, so rows are never reordered.
        return makeMovementFlags(0, cards ? ItemTouchHelper.LEFT : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Not reached: threshold and escape velocity below keep every row in the list.
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The helper compares the swiped fraction of the row width with this value, so no distance
        // ever reaches it.
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Likewise, no fling is fast enough to count as a swipe.
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A new swipe closes the row that is open.
        if (viewHolder != null && openHolder != null) {
            close();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drawing in other action states passes through unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The tap listener is added the first time a swipe is drawn on a given list.
            if (this.recyclerView != recyclerView) {
                this.recyclerView = recyclerView;
                recyclerView.addOnItemTouchListener(tapListener);
            }
            float width = buttonWidth();
            if (isCurrentlyActive) {
                // While the finger is down, a move beyond one button width (for example dX -95
                // with a width of 80) makes this row the open one with side -1; moving back within
                // the width un-opens it.
                if (Math.abs(dX) >= width) {
                    openHolder = viewHolder;
                    openSide = dX > 0 ? 1 : -1;
                } else if (openHolder == viewHolder) {
                    openHolder = null;
                }
            } else if (openHolder == viewHolder) {
                // The released row settles on its button instead of going back.
                dX = openSide * width;
            }
        }
        // dX may be the pinned offset here, so an open row is drawn displaced by exactly one
        // button width, for example -80 for a row open to the left.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // An open row keeps its offset until close(); one more frame lets the helper drop its
        // finished animation, so the next tap reaches the buttons.
        if (viewHolder != openHolder) {
            super.clearView(recyclerView, viewHolder);
        } else {
            recyclerView.invalidate();
        }
    }

    /**
     * Moves the open row back and hides its buttons.
     */
    public void close() {
        // Does nothing when no row is open.
        if (openHolder != null) {
            // Resets the translation that the default UI util applied to the row.
            getDefaultUIUtil().clearView(openHolder.itemView);
            openHolder = null;
            // Redraws so that the decoration stops painting the buttons.
            recyclerView.invalidate();
        }
    }

    /**
     * Draws both buttons under the open row; the row covers the one on the side it moved away from.
     */
    public void onDraw(Canvas c) {
        if (openHolder == null) {
            return;
        }
        View row = openHolder.itemView;
        // Side 1 is the left rename button and side -1 the right delete button, matching
        // onLeftClicked and onRightClicked.
        drawButton(c, buttonRect(row, 1), R.color.swipe_rename, recyclerView.getContext().getString(R.string.swipe_rename));
        drawButton(c, buttonRect(row, -1), R.color.swipe_delete, recyclerView.getContext().getString(R.string.swipe_delete));
    }

    private void drawButton(Canvas c, RectF rect, int color, String label) {
        paint.setColor(ContextCompat.getColor(recyclerView.getContext(), color));
        c.drawRect(rect, paint);
        paint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.white));
        paint.setTextSize(recyclerView.getResources().getDimension(R.dimen.swipe_text_size));
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of ascent plus descent centres the text vertically in the rect; for
        // example, ascent -30 and descent 8 give centreY + 11.
        c.drawText(label, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /**
     * side > 0 gives the strip at the row's left edge, otherwise the strip at its right edge; both
     * are the full row height and one button width wide.
     */
    private RectF buttonRect(View row, int side) {
        float width = buttonWidth();
        return side > 0
                ? new RectF(row.getLeft(), row.getTop(), row.getLeft() + width, row.getBottom())
                : new RectF(row.getRight() - width, row.getTop(), row.getRight(), row.getBottom());
    }

    /**
     * Read from resources on every call, in pixels for the current display.
     */
    private float buttonWidth() {
        return recyclerView.getResources().getDimension(R.dimen.swipe_button_width);
    }
}
