// Stand-in for the adapter initialization callback of the Google Mobile Ads SDK internals (not served by any registry).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdapterInitializationCallback {
    void onInitializationSucceeded() throws RemoteException;

    void onInitializationFailed(String message) throws RemoteException;
}
