// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
