// Stand-in for Material's password toggle end icon delegate (package-private in Material 1.6.0): whether the text is hidden.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public abstract class PasswordToggleEndIcon extends EndIcon {
    public static boolean hasPasswordTransformation(PasswordToggleEndIcon delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
