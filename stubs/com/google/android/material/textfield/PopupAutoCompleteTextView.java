// Stand-in for Material's auto-complete text view as its item click reads it (the list popup is private in Material 1.6.0): the popup and the text update.
package T2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.DropDownListPopup;

public class r_2 extends AutoCompleteTextView {
    /** The list popup that shows the items. */
    public DropDownListPopup u;

    public r_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the chosen item's text into the field without filtering again. */
    public static void a(r_2 view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
}
