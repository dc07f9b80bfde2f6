/*
 * Uploads client telemetry through Google Play services. The static API descriptor defines the
 * service connection, and uploadTelemetry wraps a TelemetryData in a task call that it submits
 * through GoogleApi.
 */
package telemetry;

import calls.RemoteCallRunner;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;

import com.google.android.gms.common.api.internal.TaskApiCall;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall.Builder;

import com.google.android.gms.common.api.Api;

import featurelist.TelemetryFeatures;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.Api.ClientKey;

import com.google.android.gms.tasks.Task;

public final class ClientTelemetryClient extends GoogleApi {
	public static final Api API;

	static {
		// Built once when the class loads and shared by all instances.
		ClientKey apiKey = new ClientKey(14);
		ClientTelemetryBuilder clientBuilder = new ClientTelemetryBuilder(0);
		API = new Api("ClientTelemetry.API", clientBuilder, apiKey);
	}

	public final Task uploadTelemetry(TelemetryData telemetryData) {
		// Returns the Task from submit, which completes when RemoteCallRunner has run the call
		// with the given data; the call declares TELEMETRY as the single feature it needs.
		Builder callBuilder = new Builder(12, false);
		Feature[] features = new Feature[1];
		features[0] = TelemetryFeatures.TELEMETRY;
		callBuilder.runner = new RemoteCallRunner(telemetryData, 21);
		return submit(2, new TaskApiCall(callBuilder, features, false, 0));
	}

	public ClientTelemetryClient(Context context, Api api, ApiOptions options, Settings settings) {
		super(context, api, options, settings);
	}
}
