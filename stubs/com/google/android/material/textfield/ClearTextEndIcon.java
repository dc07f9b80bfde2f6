// Stand-in for Material's clear-text end icon delegate (package-private in Material 1.6.0).
package com.google.android.material.textfield;

public abstract class ClearTextEndIcon extends EndIcon {
}
