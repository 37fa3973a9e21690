// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads 20.x, not served here):
// show() runs the full-screen callback on the main looper, shown and then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdFills;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected InterstitialAd() {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdFills.showFullScreen(this, fullScreenContentCallback, () -> {
        });
    }
}
