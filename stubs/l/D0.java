// Stand-in for AppCompat's list popup window as the pieces read it (its popup window and list are package-private in androidx.appcompat).
package l;

import android.widget.ListView;
import android.widget.PopupWindow;

public class D0 {
    /** The popup window. */
    public PopupWindow O;
    /** The list shown in the popup. */
    public ListView s;

    public void dismiss() {
        O.dismiss();
        s = null;
    }
}
