// Stand-in for AppCompat's internal cascading menu popup (package-private there): the flag it raises while closing.
package menu;

public class SubmenuPopup {
    public boolean closingImmediately;
}
