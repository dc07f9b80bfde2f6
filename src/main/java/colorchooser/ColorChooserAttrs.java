/*
 * Holds the attribute id array passed to obtainStyledAttributes; each id's index in this array is
 * the index used to read its value back.
 */
package colorchooser;

import de.zalrerio.karteikarten.R;

/**
 * Attributes of Pref_ColorChooserDialog in the order it reads them: colour array, swatch size,
 * shape, columns. The ids are ascending, as obtainStyledAttributes needs.
 */
public final class ColorChooserAttrs {
    public static final int[] attrs = {R.attr.cc_colorArray, R.attr.cc_itemSize, R.attr.cc_shape, R.attr.cc_numColumns};
}
