// Stand-in for Google Play services' GmsClient, the service client base (not served by any registry): the members a telemetry client overrides.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicall.ConnectionListener;

import com.google.android.gms.common.Feature;

public abstract class GmsClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;

    /**
     * Settings and both listeners are dropped in this stub; Play services' GmsClient keeps them
     * and notifies the listeners on connection.
     */
    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionListener connectedListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getApiFeatures();

    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean getUseDynamicLookup();
}
