/*
 * Both methods do nothing by default, so a subclass overrides only the side it supports.
 */
package app.swipe;

/**
 * Actions of the two swipe buttons of a list row. SwipeCallback calls them with the adapter
 * position of the row whose button was tapped.
 */
public abstract class ActionBase {
    public void onLeftClicked(int position) {
    }

    public void onRightClicked(int position) {
    }
}
