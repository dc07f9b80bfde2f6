// Stand-in for the OnInitializationCompleteListener that the app hands to Google Mobile Ads (not
// served by any registry): marks the activity's ads ready.
package adcallbacks;

import adsinit.AdsInitializer;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import de.zalrerio.karteikarten.MainActivity;

public final class AdsReadyCallback implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(AdsInitializer status) {
        activity.adsInitialized = true;
    }
}
