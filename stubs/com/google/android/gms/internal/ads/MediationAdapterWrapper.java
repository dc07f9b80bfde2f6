// Stand-in for a mediation adapter wrapper of the Google Mobile Ads SDK internals (not served by any registry): the adapter it wraps.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class MediationAdapterWrapper {
    public Adapter adapter;

    public interface Adapter {
        void initialize(IObjectWrapper context, AdapterInitializationCallback callback, List configs) throws RemoteException;
    }
}
