// Stand-in for the sign-in hub activity state of Google Play services auth (not served by any registry): its result state and activity.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivityState {
    public int resultState;
    public Activity activity;
}
