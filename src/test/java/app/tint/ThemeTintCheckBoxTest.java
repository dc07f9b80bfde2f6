/*
 * Checks that a ThemeTintCheckBox told to use the material theme colours tints its enabled and
 * checked state with the colour that AppTheme resolves for colorControlActivated.
 */
package app.tint;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import de.zalrerio.karteikarten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTintCheckBoxTest {

    @Test
    public void checkedColourIsTheThemesActivatedColour() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ThemeTintCheckBox box = new ThemeTintCheckBox(context, null, 0);
        box.setUseMaterialThemeColors(true);
        TypedValue activated = new TypedValue();
        // The attribute is resolved with references followed, so activated.data holds the final
        // colour int.
        context.getTheme().resolveAttribute(R.attr.colorControlActivated, activated, true);
        // getColorForState returns the default 0 only when no state set in the tint list matches
        // enabled plus checked.
        int checked = CompoundButtonCompat.getButtonTintList(box)
                .getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(activated.data, checked);
    }
}
