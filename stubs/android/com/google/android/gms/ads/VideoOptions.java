// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        /**
         * Ignored here, unlike the real builder.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
