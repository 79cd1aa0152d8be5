// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
// An interstitial here loads at once and is used up when shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing, unlike the real full-screen ad.
     */
    public void show() {
        loaded = false;
    }
}
