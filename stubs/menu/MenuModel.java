// Stand-in for AppCompat's internal menu model (restricted internals under a short name): closing it and running an item's action.
package menu;

public interface MenuModel {
    void close(boolean closeAllMenus);

    boolean performAction(MenuItemEntry item, Object presenter, int flags);
}
