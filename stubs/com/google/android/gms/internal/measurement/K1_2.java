// Stand-in for the API descriptor of Google Play services (not served by any registry): its name, client builder and key.
package com.google.android.gms.internal.measurement;

import keys.ApiKey;

import telemetry.ClientTelemetryBuilder;

public final class K1_2 {
    public final String name;
    public final ClientTelemetryBuilder builder;
    public final ApiKey key;

    public K1_2(String name, ClientTelemetryBuilder builder, ApiKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
