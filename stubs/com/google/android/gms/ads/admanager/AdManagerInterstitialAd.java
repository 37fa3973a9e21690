// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (com.google.android.gms:play-services-ads 20.x, not served
// here): a load answers on the main looper, "no fill" unless AdFills.queueFill was called for the ad unit id.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdFills;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {

    private AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        AdFills.answerLoad(adUnitId, () -> loadCallback.onAdLoaded(new AdManagerInterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }
}
