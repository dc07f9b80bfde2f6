/*
 * Forces a single line of text and uniform auto-sizing with the default limits, so the framework
 * picks the text size from the button's bounds.
 */
package de.zalrerio.karteikarten.Util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

/**
 * Button whose text shrinks until it fits the button on one line.
 */
public class AutoFitButton extends AppCompatButton {

	public AutoFitButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setMaxLines(1);
		TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
	}
}
