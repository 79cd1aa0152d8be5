/*
 * Holds two screen-size fields and one helper that works on the interstitial ad kept in
 * MainActivity_vid's static field, so every screen that calls it shares a single ad.
 */
package com.renvitor;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Appdata_vid {

    public static int screenwidth;
    public static int screenHeight;

    /** Shows the kept interstitial once it has loaded; where none is kept, creates one and loads it. */
    public static void ShowLoadedAd(Activity activity) {
        if (MainActivity_vid.interstitial == null) {
            MainActivity_vid.interstitial = new InterstitialAd(activity);
            MainActivity_vid.interstitial.setAdUnitId(activity.getString(R.string.interstitial_ad));
            MainActivity_vid.interstitial.loadAd(new AdRequest.Builder().build());
        } else if (MainActivity_vid.interstitial.isLoaded()) {
            MainActivity_vid.interstitial.show();
        }
    }
}
