// Stand-in for the app holder of Google Play services measurement (not served by any registry): the app's context and its service client.
package app.bridge;

import android.content.Context;

public class AppHolder {
    public Context context;
    public ServiceClient client;
}
