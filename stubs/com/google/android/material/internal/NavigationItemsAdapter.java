// Stand-in for Material's navigation menu adapter (package-private in Material 1.6.0): its update-suspended flag and checked item.
package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class NavigationItemsAdapter {
    /** True while updates are suspended. */
    public boolean updateSuspended;

    /** Makes the item the checked one. */
    public abstract void setCheckedItem(MenuItemImpl item);
}
