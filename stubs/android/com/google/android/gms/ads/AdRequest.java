// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
