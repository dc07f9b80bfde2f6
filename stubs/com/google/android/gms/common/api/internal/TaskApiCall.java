// Stand-in for Google Play services' TaskApiCall, a task API call (not served by any registry): its builder, required features and flags; with the call builder.
package com.google.android.gms.common.api.internal;

import calls.RemoteCallRunner;

import com.google.android.gms.common.Feature;

public final class TaskApiCall {
    public final Builder builder;
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskApiCall(Builder builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    /** The call builder: its kind and the runner of the call. */
    public static final class Builder {
        public final int kind;
        public RemoteCallRunner runner;

        public Builder(int kind, boolean flag) {
            this.kind = kind;
        }
    }
}
