package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import l.q_2;

import m4.b_2;

public final class ThemeTintCheckBox extends q_2 {
    /**
     * Order matters: a ColorStateList uses the first state set that matches, and the colour array
     * built in getMaterialThemeColorsTintList is indexed to these four entries.
     */
    public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Built once and cached in tintList, so theme attributes are read only on the first call and
     * later theme changes are not picked up.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] checkBoxColorsList = new int[ENABLED_CHECKED_STATES.length];
            int colorControlNormal = b_2.p(this, 2130968803);
            int colorControlActivated = b_2.p(this, 2130968822);
            int colorOnSurface = b_2.p(this, 2130968812);
            // One colour per entry of ENABLED_CHECKED_STATES, layered with the given alpha
            checkBoxColorsList[0] = b_2.x(colorControlActivated, 1.0F, colorControlNormal);
            checkBoxColorsList[1] = b_2.x(colorControlActivated, 0.54F, colorOnSurface);
            checkBoxColorsList[2] = b_2.x(colorControlActivated, 0.38F, colorOnSurface);
            checkBoxColorsList[3] = b_2.x(colorControlActivated, 0.38F, colorOnSurface);
            this.tintList = new ColorStateList(ENABLED_CHECKED_STATES, checkBoxColorsList);
        }

        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is applied again only when the flag is set and T.b_2.a(this) yields null.
        if (this.useMaterialThemeColors && T.b_2.a(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    /**
     * Passing false hands null to T.b_2.c but keeps the cached tintList for a later true.
     */
    public void setUseMaterialThemeColors(boolean val) {
        this.useMaterialThemeColors = val;
        if (val) {
            T.b_2.c(this, this.getMaterialThemeColorsTintList());
        } else {
            T.b_2.c(this, null);
        }

    }

    public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
