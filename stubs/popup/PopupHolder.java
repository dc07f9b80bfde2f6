// Stand-in for the holder of a cascading menu popup of AppCompat's internal menu code (package-private there): the popup it holds.
package popup;

public class PopupHolder {
    public Object popup;
}
