// Stand-in for AppCompat's internal menu item (restricted internals under a short name): whether it is enabled and has a submenu.
package menu;

public interface MenuItemEntry {
    boolean isEnabled();

    boolean hasSubMenu();
}
