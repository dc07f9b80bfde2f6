/*
 * Check box that can tint its button with colours taken from the current theme.
 * getMaterialThemeColorsTintList builds the ColorStateList once and caches it in tintList,
 * setUseMaterialThemeColors applies or clears it, and onAttachedToWindow applies it again when the
 * flag is on and no tint is set.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import de.zalrerio.karteikarten.R;

public final class ThemeTintCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: entry i pairs with colour i below, running from enabled-checked to
     * disabled-unchecked.
     */
    public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built lazily on the first true and reused afterwards, so later theme changes are not picked
     * up.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] checkBoxColorsList = new int[ENABLED_CHECKED_STATES.length];
            int colorControlNormal = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // One colour per entry of ENABLED_CHECKED_STATES, layered with the given alpha
            checkBoxColorsList[0] = MaterialColors.layer(colorControlActivated, colorControlNormal, 1.0F);
            // Enabled unchecked layers colorOnSurface at 54%, while both disabled states use 38%,
            // so a disabled box looks the same checked or unchecked.
            checkBoxColorsList[1] = MaterialColors.layer(colorControlActivated, colorOnSurface, 0.54F);
            checkBoxColorsList[2] = MaterialColors.layer(colorControlActivated, colorOnSurface, 0.38F);
            checkBoxColorsList[3] = MaterialColors.layer(colorControlActivated, colorOnSurface, 0.38F);
            this.tintList = new ColorStateList(ENABLED_CHECKED_STATES, checkBoxColorsList);
        }

        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is applied again only when the flag is set and no button tint is set.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    /**
     * Passing false sets a null button tint but keeps the cached tintList for a later true.
     */
    public void setUseMaterialThemeColors(boolean val) {
        this.useMaterialThemeColors = val;
        if (val) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }

    }

    public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
