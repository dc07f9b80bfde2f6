// Stand-in for WorkManager's foreground service intents (androidx.work, not among the served jars): the start intent of its foreground service.
package workservice;

import android.content.Context;
import android.content.Intent;

import workinfo.ForegroundDetails;

public final class ForegroundIntents {
    public static Intent startIntent(Context context, String workSpecId, ForegroundDetails details) {
        Intent intent = new Intent("ACTION_START_FOREGROUND");
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
