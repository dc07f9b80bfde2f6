// Stand-in for AndroidX core's view helper as the pieces read it (short name): its map of view animators.
package O;

import java.util.WeakHashMap;

public final class W_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
