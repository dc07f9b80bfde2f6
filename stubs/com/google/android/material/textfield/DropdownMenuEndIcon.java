// Stand-in for Material's dropdown end icon delegate (package-private in Material 1.6.0): opens or closes the dropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public abstract class DropdownMenuEndIcon extends EndIcon {
    public static void showHideDropdown(DropdownMenuEndIcon delegate, AutoCompleteTextView view) {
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
