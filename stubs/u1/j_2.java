// Stand-in for the event store schema manager of Google's data transport runtime (not served by any registry): database version, context and name.
package u1;

import android.content.Context;

public final class j_2 {
    /** The schema version. */
    public static final int t = 7;

    public final int version;
    public final Context context;
    public final String name;

    public j_2(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
