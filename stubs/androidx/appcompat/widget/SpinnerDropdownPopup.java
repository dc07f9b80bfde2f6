// Stand-in for the dropdown popup of AppCompat's spinner (a private class in androidx.appcompat): the spinner and its adapter.
package androidx.appcompat.widget;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class SpinnerDropdownPopup extends DropDownListPopup {
    /** The spinner that owns the popup. */
    public AdapterView spinner;
    /** The adapter of the items. */
    public ListAdapter adapter;
}
