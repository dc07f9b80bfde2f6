// Stand-in for the expanded action view presenter of AppCompat's Toolbar (a private field there): the item whose action view is expanded, found through the toolbar's public menu.
package androidx.appcompat.widget;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class ExpandedActionViewPresenter {
    public MenuItemImpl currentExpandedItem;

    public ExpandedActionViewPresenter(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        // Set once here; Toolbar's own presenter also follows later expands and collapses.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isActionViewExpanded()) {
                currentExpandedItem = (MenuItemImpl) menu.getItem(i);
            }
        }
    }
}
