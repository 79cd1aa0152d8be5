// Stand-in for the Google Mobile Ads client (not served by Maven Central): no ad network, only the members this app calls.
// The sample ad: a headline and a call to action, no icon, image, advertiser or video.
package com.google.android.gms.ads.formats;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    /**
     * A new controller on each call, with no video, unlike the real ad's own controller.
     */
    public VideoController getVideoController() {
        return new VideoController();
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<>();
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }
}
