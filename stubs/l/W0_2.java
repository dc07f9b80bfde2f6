// Stand-in for the expanded action view presenter of AppCompat's Toolbar (a private field there): the item whose action view is expanded, found through the toolbar's public menu.
package l;

import android.view.Menu;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

public final class W0_2 {
    public MenuItemImpl r;

    public W0_2(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isActionViewExpanded()) {
                r = (MenuItemImpl) menu.getItem(i);
            }
        }
    }
}
