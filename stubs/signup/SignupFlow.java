// Stand-in for the sign-in service the More screen opens (not served by any registry): a plain
// flow that knows its activity and signs in to nothing.
package signup;

import android.app.Activity;
import android.util.Log;

public final class SignupFlow {
    public final Activity activity;
    public boolean opened;

    private SignupFlow(Activity activity) {
        this.activity = activity;
    }

    public static SignupFlow from(Activity activity) {
        return new SignupFlow(activity);
    }

    /** Would show the sign-in; the stand-in only records that it was asked to. */
    public void open() {
        opened = true;
        Log.d("SignupFlow", "open: keine Anmeldung verfügbar");
    }
}
