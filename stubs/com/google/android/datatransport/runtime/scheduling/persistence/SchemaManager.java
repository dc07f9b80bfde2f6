// Stand-in for the event store schema manager of Google's data transport runtime (not served by any registry): database version, context and name.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;

public final class SchemaManager {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 7;

    public final int version;
    public final Context context;
    public final String name;

    public SchemaManager(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
