// Stand-in for a mediation adapter wrapper of the Google Mobile Ads SDK internals (not served by any registry): the adapter it wraps.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class qr {
    public Adapter a;

    public interface Adapter {
        void W0(ce context, am callback, List configs) throws RemoteException;
    }
}
