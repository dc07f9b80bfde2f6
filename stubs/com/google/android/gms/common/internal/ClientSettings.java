// Stand-in for Google Play services' ClientSettings, the client settings (not served by any registry).
package com.google.android.gms.common.internal;

public class ClientSettings {
}
