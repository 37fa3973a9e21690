// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
