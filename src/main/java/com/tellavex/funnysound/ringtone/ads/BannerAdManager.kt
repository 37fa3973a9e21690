/*
 * Loads a banner into the ad view of the given activity's layout and toggles the surrounding ad
 * bar, which becomes visible once a banner loads and goes away when loading fails. Both views are
 * looked up by id and may be null; every call is null-safe, so a missing view is simply skipped.
 */
package com.tellavex.funnysound.ringtone.ads

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.base.BaseActivity

/** Loads the banner of the activity's ads bar (layout_ads); the bar goes away when no banner comes. */
class BannerAdManager(activity: BaseActivity<*, *>) {
    private val adBar: View? = activity.findViewById(R.id.layout_gms_ads)
    private val adView: AdManagerAdView? = activity.findViewById(R.id.ad_detail)

    init {
        adView?.run {
            setAdUnitId(activity.getString(R.string.admod_ad_banner_id))
            setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    adBar?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    hide()
                }
            })
            loadAd(AdManager.createAdRequest())
        }
    }

    fun hide() {
        adBar?.visibility = View.GONE
    }

    fun resume() {
        adView?.resume()
    }

    fun pause() {
        adView?.pause()
    }
}
