// Stand-in for AndroidX core's ViewCompat as the pieces read it (its map of view animators is private there).
package androidx.core.view;

import java.util.WeakHashMap;

public final class ViewCompatAnimators {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();
}
