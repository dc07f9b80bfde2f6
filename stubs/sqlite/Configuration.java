// Stand-in for the open-helper configuration of the SQLite support library (androidx.sqlite, not among the served jars): the context and the database name a helper is created for.
package sqlite;

import android.content.Context;

public final class Configuration {

    public final Context context;
    public final String name;

    public Configuration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
