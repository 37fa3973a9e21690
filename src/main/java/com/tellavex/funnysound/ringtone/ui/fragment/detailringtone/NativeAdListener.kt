/*
 * Handles the results of loading the detail screen's native ad. A failure is logged and retried
 * with a new loader built from the stored builder and a fresh AdManager request; once the retries
 * are used up it calls AdManager.refreshAds instead. A success is logged and asks AdManager to
 * retry the interstitial load.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.util.Logger

class NativeAdListener internal constructor(private val builder: AdLoader.Builder) : AdListener() {
    /**
     * Counts retries for this listener instance and is never reset, so the first two failures each
     * retry and the third calls refreshAds.
     */
    private var retryCount = 0

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Logger.info("load native failed: " + loadError.message)
        // retry the native ad up to two times before giving up
        if (retryCount < 2) {
            retryCount++
            builder.build().loadAd(AdManager.createAdRequest())
        } else {
            AdManager.refreshAds()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger.info("load detail native ad success")
        AdManager.retryInterstitialLoad()
    }
}
