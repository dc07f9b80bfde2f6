// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served by any registry):
// told once initialisation is done.
package com.google.android.gms.ads.initialization;

import adsinit.AdsInitializer;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(AdsInitializer status);
}
