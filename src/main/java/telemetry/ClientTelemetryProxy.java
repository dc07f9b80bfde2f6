/*
 * Binder proxy for the telemetry service; beyond its constructor, all of its behaviour comes from
 * BaseBinderProxy.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseBinderProxy;

public final class ClientTelemetryProxy extends BaseBinderProxy {
	public ClientTelemetryProxy(IBinder iBinder, String descriptor, int type) {
		super(iBinder, descriptor, type);
	}
}
