// Stand-in for Material's auto-complete text view as its item click reads it (the list popup is private in Material 1.6.0): the popup and the text update.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.DropDownListPopup;

public class PopupAutoCompleteTextView extends AutoCompleteTextView {
    /** The list popup that shows the items. */
    public DropDownListPopup listPopup;

    public PopupAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the chosen item's text into the field without filtering again. */
    public static void updateText(PopupAutoCompleteTextView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
}
