// Stand-in for Material's navigation menu presenter (its fields are private in Material 1.6.0): its menu adapter, menu and update.
package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class NavigationPresenter {
    /** The adapter of the menu rows. */
    public NavigationItemsAdapter adapter;
    /** The menu the items belong to. */
    public Menu menu;

    /** Updates the menu view. */
    public abstract void updateMenuView();

    public interface Menu {
        /** Runs the item's action; true when it was handled. */
        boolean performItemAction(MenuItemImpl item, NavigationPresenter presenter, int flags);
    }
}
