// Stand-in for Material's dropdown end icon delegate (package-private in Material 1.6.0): opens or closes the dropdown.
package T2;

import android.widget.AutoCompleteTextView;

public abstract class n_2 extends o_2 {
    public static void d(n_2 delegate, AutoCompleteTextView view) {
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.requestFocus();
            view.showDropDown();
        }
    }
}
