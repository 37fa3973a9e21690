// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback
// (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
