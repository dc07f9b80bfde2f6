// Stand-in for the entry of a cascading menu popup of AppCompat's internal menu code (package-private there): the menu it shows.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuInfo {
    public MenuBuilder menu;
}
