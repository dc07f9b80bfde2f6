// Stand-in for the entry of a cascading menu popup of AppCompat's internal menu code (package-private there): the menu it shows.
package menu;

public class MenuInfo {
    public MenuModel menu;
}
