// Stand-in for Google Play services' Api, the API descriptor (not served by any registry): its name, client builder and key; with its client key and options types.
package com.google.android.gms.common.api;

import telemetry.ClientTelemetryBuilder;

public final class Api {
    public final String name;
    public final ClientTelemetryBuilder builder;
    public final ClientKey key;

    public Api(String name, ClientTelemetryBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** The key of an API: its number. */
    public static final class ClientKey {
        public final int id;

        public ClientKey(int id) {
            this.id = id;
        }
    }

    /** The options of an API. */
    public interface ApiOptions {
    }
}
