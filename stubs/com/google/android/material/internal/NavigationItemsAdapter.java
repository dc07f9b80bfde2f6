// Stand-in for Material's navigation menu adapter (package-private in Material 1.6.0): its update-suspended flag and checked item.
package J2;

import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class h_2 {
    /** True while updates are suspended. */
    public boolean f;

    /** Makes the item the checked one. */
    public abstract void n(MenuItemImpl item);
}
