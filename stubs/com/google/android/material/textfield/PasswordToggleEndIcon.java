// Stand-in for Material's password toggle end icon delegate (package-private in Material 1.6.0): whether the text is hidden.
package T2;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public abstract class s_2 extends o_2 {
    public static boolean d(s_2 delegate) {
        EditText editText = delegate.a.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
