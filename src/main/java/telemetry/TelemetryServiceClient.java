/*
 * Connects to the Play services client telemetry service. GmsClient drives the connection and asks
 * this class for the start action, descriptor, minimum APK version, features and request extras,
 * then calls createServiceInterface with the bound binder. The TelemetryLoggingOptions given to
 * the constructor supply the optional API name sent with the service request.
 */
package telemetry;

import com.google.android.gms.common.internal.ClientSettings;

import apicall.ConnectionListener;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import featurelist.TelemetryFeatures;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
	/**
	 * Kept for getGetServiceRequestExtraArgs, which reads only its apiName.
	 */
	public final TelemetryLoggingOptions config;

	public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions telemetryOptions, ConnectionListener connectionListener, ConnectionListener failedListener) {
		super(context, looper, 270, clientSettings, connectionListener, failedListener);
		this.config = telemetryOptions;
	}

	@Override
	public final int getMinApkVersion() {
		// GmsClient checks the installed Play services version against this minimum before
		// connecting.
		return 203400000;
	}

	@Override
	public final IInterface createServiceInterface(IBinder iBinder) {
		ClientTelemetryProxy clientTelemetryProxy;
		// A null binder yields a null interface.
		if (iBinder == null) {
			clientTelemetryProxy = null;
		} else {
			// The descriptor must be the same string that getServiceDescriptor returns. A binder from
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
	public final Feature[] getApiFeatures() {
		return TelemetryFeatures.ALL_FEATURES;
	}

	@Override
	public final Bundle getGetServiceRequestExtraArgs() {
		Bundle bundle = new Bundle();
		// A null apiName leaves the bundle empty instead of storing a null entry.
		String str = this.config.apiName;
		if (str != null) {
			bundle.putString("api", str);
		}
		return bundle;
	}

	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.common.internal.service.IClientTelemetryService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.common.telemetry.service.START";
	}

	@Override
	public final boolean getUseDynamicLookup() {
		return true;
	}
}
