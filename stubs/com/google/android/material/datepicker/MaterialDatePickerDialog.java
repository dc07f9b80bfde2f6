// Stand-in for Material's date picker dialog as its confirm click reads it (the button is private in Material 1.6.0).
package com.google.android.material.datepicker;

import android.widget.Button;

public class MaterialDatePickerDialog {
    public Button confirmButton;
}
