// Stand-in for a task API call of Google Play services (not served by any registry): its builder, required features and flags.
package apicall;

import callbuilder.CallBuilder;

import features.ApiFeature;

public final class TaskCall {
    public final CallBuilder builder;
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskCall(CallBuilder builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
