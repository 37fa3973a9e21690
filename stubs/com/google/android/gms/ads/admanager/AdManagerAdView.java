// Stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms:play-services-ads 20.x, not served here):
// a plain view container, so layouts can inflate it; a banner load answers on the main looper, "no fill" unless
// AdFills.queueFill was called for the ad unit id.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdFills;
import com.google.android.gms.ads.AdListener;

public final class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest adRequest) {
        AdListener listener = adListener;
        AdFills.answerLoad(adUnitId, () -> {
            if (listener != null) listener.onAdLoaded();
        }, error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }

    /**
     * These do nothing here, while the SDK's pause and resume halt and restart the view's extra
     * processing.
     */
    public void pause() {
    }

    public void resume() {
    }
}
