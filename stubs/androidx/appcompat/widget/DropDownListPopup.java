// Stand-in for AppCompat's ListPopupWindow as the pieces read it (its popup window and list are package-private in androidx.appcompat).
package androidx.appcompat.widget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class DropDownListPopup {
    /** The popup window. */
    public PopupWindow popup;
    /** The list shown in the popup. */
    public ListView dropDownList;

    public void dismiss() {
        // ListPopupWindow.dismiss also clears the popup's content view and removes its prompt
        // view; this does not.
        popup.dismiss();
        dropDownList = null;
    }
}
