package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.L5;

/**
 * Forwards the binder, interface descriptor and type unchanged to the base proxy.
 */
public final class ClientTelemetryProxy extends L5 {
	public ClientTelemetryProxy(IBinder iBinder, String descriptor, int type) {
		super(iBinder, descriptor, type);
	}
}
