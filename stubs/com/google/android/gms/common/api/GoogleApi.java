// Stand-in for Google Play services' GoogleApi, the API client base (not served by any registry): Play services are absent, so a submitted call fails at once.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public abstract class GoogleApi {
    public final Context context;
    public final Api api;

    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context;
        this.api = api;
    }

    public Task submit(int kind, TaskApiCall call) {
        return new Task(new IllegalStateException("Google Play services are not available"));
    }

    /** The API client settings. */
    public static class Settings {
    }
}
