// Stand-in for the bundle receiver of Google Play services measurement (not served by any registry).
package com.google.android.gms.internal.measurement;

public class BundleReceiver {
}
