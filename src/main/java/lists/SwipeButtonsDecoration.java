/*
 * Lets a list's SwipeCallback paint its buttons. As an item decoration, its onDraw runs before the
 * rows are drawn, so the buttons appear underneath and show only where an open row has moved
 * aside. The fragment must be of the type that matches kind, or the cast fails.
 */
package lists;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Karteiliste;
import de.zalrerio.karteikarten.Fragment.Fragment_Fach_Lektionen;
import de.zalrerio.karteikarten.Fragment.Fragment_Home;

/**
 * Item decoration of the three lists that draws the swipe buttons of the fragment's SwipeCallback
 * under the rows: kind 1 the card list, 2 the lesson list, any other the subject list.
 */
public final class SwipeButtonsDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object fragment;

    public SwipeButtonsDecoration(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        switch (kind) {
            case 1:
                ((Fragment_Fach_Karteiliste) fragment).simpleItemTouchCallback.onDraw(c);
                break;
            case 2:
                ((Fragment_Fach_Lektionen) fragment).simpleItemTouchCallback.onDraw(c);
                break;
            // Any kind other than 1 or 2 casts to Fragment_Home.
            default:
                ((Fragment_Home) fragment).simpleItemTouchCallback.onDraw(c);
                break;
        }
    }
}
