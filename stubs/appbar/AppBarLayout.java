// Stand-in for Material's AppBarLayout as its insets listener reads it (the stored insets, the status bar foreground and getTopInset are not public in Material 1.6.0).
package appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public abstract class AppBarLayout extends LinearLayout {
    /** The last applied insets. */
    public WindowInsetsCompat lastInsets;
    /** The status bar foreground. */
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTopInset();
}
