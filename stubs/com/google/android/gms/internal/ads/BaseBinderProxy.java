// Stand-in for the binder proxy base of Google Play services (not served by any registry): the remote binder, its descriptor and type.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class BaseBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int type;

    public BaseBinderProxy(IBinder binder, String descriptor, int type) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.type = type;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
