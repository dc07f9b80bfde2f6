package telemetry;

import clientsetup.ClientSetup;

import apicall.ConnectionListener;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import featurelist.TelemetryFeatures;

import features.ApiFeature;

import gmsclient.ServiceClient;
import gmsclient.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
	public final TelemetryOptions config;

	public TelemetryServiceClient(Context context, Looper looper, ClientSetup clientSetup, TelemetryOptions telemetryOptions, ConnectionListener connectionListener, ConnectionListener failedListener) {
		super(context, looper, 270, clientSetup, connectionListener, failedListener);
		this.config = telemetryOptions;
	}

	@Override
	public final int minServiceVersion() {
		return 203400000;
	}

	@Override
	public final IInterface createService(IBinder iBinder) {
		ClientTelemetryProxy clientTelemetryProxy;
		// A null binder yields a null service instead of throwing.
		if (iBinder == null) {
			clientTelemetryProxy = null;
		} else {
			// The descriptor must be the same string that serviceDescriptor returns. A binder from
			// this process may already carry the proxy, which is then reused as is. Otherwise a
			// new proxy wraps the remote binder.
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
			if (queryLocalInterface instanceof ClientTelemetryProxy) {
				clientTelemetryProxy = (ClientTelemetryProxy) queryLocalInterface;
			} else {
				clientTelemetryProxy = new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 3);
			}
		}
		return clientTelemetryProxy;
	}

	@Override
	public final ApiFeature[] apiFeatures() {
		return TelemetryFeatures.ALL_FEATURES;
	}

	@Override
	public final Bundle serviceRequestExtras() {
		Bundle bundle = new Bundle();
		// The "api" entry is only added when apiName is set; otherwise an empty bundle is sent.
		String str = this.config.apiName;
		if (str != null) {
			bundle.putString("api", str);
		}
		return bundle;
	}

	@Override
	public final String serviceDescriptor() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	public final String startServiceAction() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	public final boolean useDynamicLookup() {
		return true;
	}
}
