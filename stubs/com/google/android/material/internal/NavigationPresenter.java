// Stand-in for Material's navigation menu presenter (its fields are private in Material 1.6.0): its menu adapter, menu and update.
package J2;

import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class p_2 {
    /** The adapter of the menu rows. */
    public h_2 u;
    /** The menu the items belong to. */
    public Menu s;

    /** Updates the menu view. */
    public abstract void h();

    public interface Menu {
        /** Runs the item's action; true when it was handled. */
        boolean q(MenuItemImpl item, p_2 presenter, int flags);
    }
}
