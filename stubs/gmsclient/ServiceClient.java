// Stand-in for the service client base of Google Play services (not served by any registry): the members a telemetry client overrides.
package gmsclient;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicall.ConnectionListener;

import clientsetup.ClientSetup;

import features.ApiFeature;

public abstract class ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSetup setup, ConnectionListener connectedListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public abstract int minServiceVersion();

    public abstract IInterface createService(IBinder binder);

    public abstract ApiFeature[] apiFeatures();

    public abstract Bundle serviceRequestExtras();

    public abstract String serviceDescriptor();

    public abstract String startServiceAction();

    public abstract boolean useDynamicLookup();
}
