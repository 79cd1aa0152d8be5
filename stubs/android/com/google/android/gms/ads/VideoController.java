// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
package com.google.android.gms.ads;

public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Always false here; the real controller reports the ad's video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
