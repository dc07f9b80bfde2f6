// Stand-in for the dropdown popup of AppCompat's spinner (a private class in androidx.appcompat): the spinner and its adapter.
package l;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class L_2 extends D0 {
    /** The spinner that owns the popup. */
    public AdapterView V;
    /** The adapter of the items. */
    public ListAdapter S;
}
