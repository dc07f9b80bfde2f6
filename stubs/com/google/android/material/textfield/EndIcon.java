// Stand-in for Material's end icon delegate base (package-private in Material 1.6.0): the text input layout it serves.
package com.google.android.material.textfield;

public abstract class EndIcon {
    public TextInputLayout textInputLayout;
}
