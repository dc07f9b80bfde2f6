// Stand-in for Material's end icon delegate base (package-private in Material 1.6.0): the text input layout it serves.
package T2;

import com.google.android.material.textfield.TextInputLayout;

public abstract class o_2 {
    public TextInputLayout a;
}
