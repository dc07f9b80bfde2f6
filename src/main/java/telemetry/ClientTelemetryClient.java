package telemetry;

import calls.RemoteCallRunner;

import apiclient.ApiClientBase;
import apiclient.ApiClientOptions;
import apiclient.ApiClientSettings;

import apicall.TaskCall;

import android.content.Context;

import callbuilder.CallBuilder;

import com.google.android.gms.internal.measurement.K1_2;

import featurelist.TelemetryFeatures;

import features.ApiFeature;

import gmsclient.TelemetryRecord;

import keys.ApiKey;

import shared.TaskResult;

public final class ClientTelemetryClient extends ApiClientBase {
	public static final K1_2 API;

	static {
		// Built once in the static block, so every client shares this API instance and its key.
		ApiKey apiKey = new ApiKey(14);
		ClientTelemetryBuilder clientBuilder = new ClientTelemetryBuilder(0);
		API = new K1_2("ClientTelemetry.API", clientBuilder, apiKey);
	}

	/**
	 * The call declares TelemetryFeatures.TELEMETRY as its only required feature. The record goes
	 * to the runner with type 21 and is submitted with kind 2.
	 */
	public final TaskResult uploadTelemetry(TelemetryRecord telemetryRecord) {
		CallBuilder callBuilder = new CallBuilder(12, false);
		ApiFeature[] features = new ApiFeature[1];
		features[0] = TelemetryFeatures.TELEMETRY;
		callBuilder.runner = new RemoteCallRunner(telemetryRecord, 21);
		return submit(2, new TaskCall(callBuilder, features, false, 0));
	}

	public ClientTelemetryClient(Context context, K1_2 api, ApiClientOptions options, ApiClientSettings settings) {
		super(context, api, options, settings);
	}
}
