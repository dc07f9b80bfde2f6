// Stand-in for the object wrapper interface of Google Play services (not served by any registry).
package com.google.android.gms.internal.ads;

public interface ce {
}
