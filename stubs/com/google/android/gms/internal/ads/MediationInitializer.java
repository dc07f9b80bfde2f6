// Stand-in for the mediation initializer of the Google Mobile Ads SDK internals (not served by any registry): its context and weakly held activity context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class MediationInitializer {
    public Context context;
    public WeakReference activityContext;
}
