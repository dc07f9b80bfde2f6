// Stand-in for the API client base of Google Play services (not served by any registry): Play services are absent, so a submitted call fails at once.
package apiclient;

import android.content.Context;

import apicall.TaskCall;

import com.google.android.gms.internal.measurement.K1_2;

import shared.TaskResult;

public abstract class ApiClientBase {
    public final Context context;
    public final K1_2 api;

    public ApiClientBase(Context context, K1_2 api, ApiClientOptions options, ApiClientSettings settings) {
        this.context = context;
        this.api = api;
    }

    public TaskResult submit(int kind, TaskCall call) {
        return new TaskResult(new IllegalStateException("Google Play services are not available"));
    }
}
