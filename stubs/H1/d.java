// Stand-in for the sign-in hub activity state of Google Play services auth (not served by any registry): its result state and activity.
package H1;

import android.app.Activity;

public class d {
    public int M;
    public Activity r;
}
