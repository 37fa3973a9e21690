// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms:play-services-ads 20.x, not served here).
// A filled stand-in ad has no assets (headline, icon, … are null) and media without video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

public abstract class NativeAd {
    private final ResponseInfo responseInfo;
    private final VideoController videoController = new VideoController();

    protected NativeAd(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Always null here, like the other asset getters; the SDK returns the ad's own asset.
     */
    public String getHeadline() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return () -> videoController;
    }

    // Nothing is held that needs releasing.
    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
