/*
 * Sets a flag on the activity once the ads library reports that its initialisation is done.
 */
package adcallbacks;

import adsinit.AdsInitializer;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import de.zalrerio.karteikarten.MainActivity;

/**
 * Told by the ads initialisation when it is complete: marks the activity's ads ready.
 */
public final class AdsReadyCallback implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(AdsInitializer status) {
        // The status is not inspected, so the flag is set whatever the individual adapters
        // reported.
        activity.adsInitialized = true;
    }
}
