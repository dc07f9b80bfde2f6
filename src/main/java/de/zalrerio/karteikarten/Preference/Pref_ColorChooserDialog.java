/*
 * Stores one color as an int preference and shows it as a bordered swatch in the preference row.
 * Every constructor passes its styled attributes to readAttributes, which fills the palette and
 * swatch settings and sets the dialog layout; the dialog reads these public fields. On first load,
 * onSetInitialValue feeds the persisted or default value to setColor. setColor persists that value
 * and calls notifyChanged, so the row rebinds and onBindViewHolder repaints the swatch.
 */
package de.zalrerio.karteikarten.Preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.DialogPreference;
import androidx.preference.PreferenceViewHolder;

import colorchooser.ColorChooserAttrs;

import de.zalrerio.karteikarten.R;

public class Pref_ColorChooserDialog extends DialogPreference {

    /**
     * color is the current value. defaultColor stays 0 until onGetDefaultValue reads a default
     * from XML.
     */
    public int defaultColor, color;
    public int[] colors = {};
    public int swatchShape = 1;
    public int swatchSize = 40;
    public int columns = 5;

    public Pref_ColorChooserDialog(Context context) {
        super(context, null);
        readAttributes(context, null, 0, 0);
    }

    public Pref_ColorChooserDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public Pref_ColorChooserDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        readAttributes(context, attrs, defStyle, 0);
    }

    public Pref_ColorChooserDialog(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Indices follow the order of ColorChooserAttrs.attrs: 0 is the color array resource, 1 the
     * swatch size, 2 the swatch shape (1 round), 3 the columns. Reordering that array breaks these
     * reads.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                ColorChooserAttrs.attrs, defStyle, defStyleRes);

        columns = a.getInteger(3, columns);
        swatchShape = a.getInteger(2, swatchShape);
        swatchSize = a.getInteger(1, swatchSize);
        // Falls back to the bundled palette when the attribute is absent. A resource id of 0 means
        // none, and colors then stays empty.
        int colorsResId = a.getResourceId(0,
                R.array.pref_card_colors);
        if (colorsResId > 0) {
            colors = a.getResources().getIntArray(colorsResId);
        }

        // The TypedArray must be recycled once it has been read, and no reads may follow.
        a.recycle();

        // dialog layout resource
        setDialogLayoutResource(R.layout.colorc_dialog);
    }

    public final void setColor(int color) {
        callChangeListener(color);
        this.color = color;
        persistInt(color);
        notifyChanged(); // Refresh the view
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        View widget = holder.findViewById(R.id.colorc_pref_widget_item);

        // don't allow any transparency
        this.color |= 0xff000000;

        // Create a new gradient drawable
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(2, ContextCompat.getColor(getContext(), R.color.swatch_border));
        // this.color has alpha forced to 0xff just above, so 0x00336699 becomes 0xff336699. Only
        // the field changes here, and nothing is persisted.
        gd.setColor(this.color);

        // Set the background to the new gradient
        widget.setBackground(gd);
    }

    @Override
    public final Object onGetDefaultValue(TypedArray a, int index) {
        // Default value from attribute, falling back to the current default color.

        defaultColor = a.getInt(index, defaultColor);
        // An absent attribute keeps the previous defaultColor, which is 0 on first use.
        return defaultColor;
    }

    @Override
    public final void onSetInitialValue(Object defaultValue) {

        // getPersistedInt returns the stored int when one exists, otherwise the XML default, or
        // the current color when there is no default.
        setColor(getPersistedInt(defaultValue == null ? color : (Integer) defaultValue));
    }

    /**
     * The older two-argument callback restores the persisted value or takes defaultValue. In the
     * second case defaultValue must be a non-null Integer, or the unboxing throws.
     */
    @Override
    public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {

        int color;
        if (restorePersistedValue) {
            color = getPersistedInt(this.color);
        } else {
            color = (Integer) defaultValue;
        }
        setColor(color);
    }
}
