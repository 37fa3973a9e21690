/*
 * Coordinates the app's Google Mobile Ads formats from one singleton: rewarded and interstitial
 * managers are created lazily and kept in fields, while app open ads go through AppOpenAdManager's
 * own instance. Failed loads are retried through per-format counters, allowing at most three
 * rewarded, two interstitial and two app open retries, and once app open retries run out a delayed
 * reload is posted that refreshes whichever ad is missing. Native ads are bound into a
 * NativeAdView whose backgrounds follow the ringtone list's current category. destroyAds releases
 * the held managers and cancels a pending reload, but leaves the counters and flags unchanged.
 */
package com.tellavex.funnysound.ringtone.ads

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.util.ResourceIds
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneListAdapter

object AdManager {

    /**
     * Created on first use by getRewardedVideoManager and set back to null by destroyAds.
     */
    private var rewardedVideoManager: RewardedVideoManager? = null
    /**
     * Set only by getInterstitialAdHelper, so interstitial retries and showInterstitial do nothing
     * until that method has been called with an activity.
     */
    private var interstitialAdHelper: InterstitialAdManager? = null

    /**
     * Created on the first scheduleReload call; a no-argument Handler binds to the calling
     * thread's looper, so that first call must come from a thread with one.
     */
    private var reloadHandler: Handler? = null
    /**
     * Becomes false after one delayed reload has run, so later scheduleReload calls return at once
     * until setAutoReloadEnabled(true) is called.
     */
    private var autoReloadEnabled = true

    /**
     * Counts interstitial loads started by retryInterstitialLoad; at 2 or more, retryAfterFailure
     * switches to the rewarded path.
     */
    private var interstitialFailCount = 0
    private var rewardedRetryCount = 0
    private var appOpenRetryCount = 0
    /**
     * While true, retryInterstitialLoad starts no load, whatever the fail count.
     */
    private var interstitialPaused = false
    private  val reloadTask = ReloadRunnable
    fun isFacebookAd(nativeAd: NativeAd?): Boolean {
        // A null ad or response info makes the safe call yield null, and null == true gives false.
        return nativeAd?.responseInfo?.mediationAdapterClassName
            ?.contains("com.google.ads.mediation.facebook") == true
    }
    fun retryRewardedLoad() {
        // Allows three retries: counts 0, 1 and 2 each load once, and at 3 the call does nothing.
        if (rewardedRetryCount < 3 && !getRewardedVideoManager().isAdLoaded) {
            rewardedRetryCount++
            getRewardedVideoManager().loadAd()
        }
    }

     fun scheduleReload() {
        // Posting the same runnable again before it runs queues another run; removeCallbacks in
        // destroyAds or resetAdState drops every queued copy.
        if (!autoReloadEnabled || isInterstitialReady()) return
        reloadHandler = reloadHandler ?: Handler()
        reloadHandler!!.postDelayed(reloadTask, 10000)
    }

     fun refreshAds() {
        // A missing interstitial takes priority: the rewarded ad is reloaded here only when an
        // interstitial is already ready.
        if (!isInterstitialReady()) {
            resetAdState()
        } else if (!getRewardedVideoManager().isAdLoaded) {
            rewardedRetryCount = 0
            getRewardedVideoManager().loadAd()
        }
    }

     fun retryAfterFailure() {
        // With a count of 0 or 1 an interstitial load is retried; from 2 on, each call goes to the
        // rewarded retry, which has its own limit of three.
        if (interstitialFailCount < 2) retryInterstitialLoad() else retryRewardedLoad()
    }

     fun retryInterstitialLoad() {
        if (interstitialAdHelper != null && interstitialFailCount < 2 && !interstitialPaused) {
            interstitialFailCount++
            interstitialAdHelper!!.initialize()
        }
    }

     fun createNativeAdOptions(): NativeAdOptions {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
    }

    class AdVideoLifecycleCallback : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }

    fun showNativeAd(
        nativeAd: NativeAd,
        adView: NativeAdView,
        frameLayout: FrameLayout
    ) {
        // Assets are bound before the view is attached, and the frame's earlier content, such as a
        // previous ad, is removed first.
        populateAdView(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

    fun retryAppOpenLoad() {
        // Two app open retries are made; the third failure falls through to a delayed reload.
        if (appOpenRetryCount < 2) {
            appOpenRetryCount++
            AppOpenAdManager.getInstance().loadAd()
        } else scheduleReload()
    }

     fun showAppOpenAd() {
        AppOpenAdManager.getInstance().show()
    }


    fun onRewardLoadFailed() {
        if (rewardedRetryCount < 3) {
            AnalyticsHelper.getInstance()
                .trackEventWithItem("LoadRewardFailed","","",1)
            retryRewardedLoad()
        } else {
            AnalyticsHelper.getInstance()
                .trackEventWithItem("LoadRewardFailedFinal","","",1)
           getRewardedVideoManager().notifyFailed()
            // The returned manager is unused; calling it raises appOpenRetryCount by one, using up
            // one app open retry.
            getAppOpenAdManager()
        }
    }


    fun getBannerAdSize(activity: AppCompatActivity, viewBannerCustom: View): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // A view not yet laid out reports width 0, so the full screen width is used instead. For
        // example, 1080 px at density 2.75 gives an ad width of 392 dp.
        var w = viewBannerCustom.width.toFloat()
        if (w == 0f) w = outMetrics.widthPixels.toFloat()
        val adWidth = (w / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

     fun destroyAds() {
        if (rewardedVideoManager != null) {
            rewardedVideoManager!!.clearAd()
            rewardedVideoManager = null
        }

        if (interstitialAdHelper != null) {
            // The pending reload is removed, yet autoReloadEnabled and the retry counters keep
            // their values for the next session.
            interstitialAdHelper!!.reset()
            interstitialAdHelper = null
        }

        destroyAppOpenAd()

        if (reloadHandler != null) {
            reloadHandler!!.removeCallbacks(reloadTask)
        }
    }

     fun destroyAppOpenAd() {
        AppOpenAdManager.getInstance().destroy()
    }

     fun getInterstitialAdHelper(activity: AppCompatActivity?): InterstitialAdManager? {
        if (interstitialAdHelper == null) {
            // The activity is required only on the first call, where null throws; later calls
            // return the stored helper and ignore the argument.
            interstitialAdHelper = InterstitialAdManager.Companion.getInstance(activity!!)
        }
        return interstitialAdHelper
    }

    fun showRewardedAd(activity: Activity):Boolean{
        // Returns false without loading anything if the rewarded manager was never created or was
        // destroyed.
        return rewardedVideoManager?.showAd(activity) ?: false
    }

     fun getRewardedVideoManager(): RewardedVideoManager {
        if (rewardedVideoManager == null) {
            // Built with the application instance rather than an activity, so the manager is not
            // tied to one screen.
            rewardedVideoManager = RewardedVideoManager(MainApplication.instance)
        }
        return rewardedVideoManager!!
    }

     fun getAppOpenAdManager(): AppOpenAdManager {
        appOpenRetryCount++
        return AppOpenAdManager.getInstance()
    }

     fun resetAdState() {
        interstitialFailCount = 0
        // The rewarded count is kept while an ad is loaded and cleared only when a new load may be
        // needed.
        if (!getRewardedVideoManager().isAdLoaded) rewardedRetryCount = 0
        retryInterstitialLoad()
        if (reloadHandler != null) {
            reloadHandler!!.removeCallbacks(reloadTask)
        }
    }

     fun isInterstitialReady(): Boolean {
        return interstitialAdHelper != null && interstitialAdHelper!!.isAdReady
    }

    fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Without a media view the method returns before binding anything, leaving the ad
        // unregistered with the view.
        val mediaView: MediaView = adView.findViewById<MediaView>(R.id.ad_media) ?: return

        adView.mediaView = mediaView


        val container: ViewGroup = adView.findViewById<ConstraintLayout>(R.id.container_native_ads)
        val isFavoriteMode = RingtoneListAdapter.isFavoriteMode()

        // getCategoryId is used directly as an array index, so it must lie within
        // nativeBackgrounds and buttonBackgrounds; favourite mode always uses index 0.
        val backgroundDrawableId = if (isFavoriteMode) {
            ResourceIds.nativeBackgrounds[0]
        } else {
            ResourceIds.nativeBackgrounds[RingtoneListAdapter.getCategoryId()]
        }
        container.setBackgroundResource(backgroundDrawableId)

        // Gán các view khác với resource ID từ package hiện tại
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        val buttonBackground = if (isFavoriteMode) {
            ResourceIds.buttonBackgrounds[0]
        } else {
            ResourceIds.buttonBackgrounds[RingtoneListAdapter.getCategoryId()]
        }
        adView.callToActionView!!.setBackgroundResource(buttonBackground)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // CTA button
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.GONE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        // App icon
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Star rating
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        // Advertiser name
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // Called after every asset view is assigned and filled, so the ad is registered with the
        // finished view.
        adView.setNativeAd(nativeAd)

        val vc = nativeAd.mediaContent?.videoController

        if (vc != null && vc.hasVideoContent()) {
            // Minimum heights are in pixels: 120 for video content and 100 otherwise.
            mediaView.minimumHeight = 120

            vc.videoLifecycleCallbacks = AdVideoLifecycleCallback()
        } else {
            mediaView.minimumHeight = 100
        }
    }
     fun createAdRequest(): AdManagerAdRequest {
        val extras = Bundle()
        // Only when isSupportInter is false is the AdMob content rating capped at PG; otherwise an
        // empty extras bundle is sent.
        if (!AppPreferences.getInstance().isSupportInter) {
            extras.putString(
                "max_ad_content_rating",
                "PG"
            )
        }
        return AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
    }

     fun setAutoReloadEnabled(enable: Boolean) {
        autoReloadEnabled = enable
    }

     fun setAppOpenRetryCount(value: Int) {
        appOpenRetryCount = value
    }

     fun setRewardedRetryCount(value: Int) {
        rewardedRetryCount = value
    }

     fun setInterstitialPaused(paused: Boolean) {
        interstitialPaused = paused
    }

     fun showInterstitial(skipWaitingConfirm: Boolean) {
        // Does nothing when the helper has not been created.
        if (interstitialAdHelper != null) interstitialAdHelper!!.showAd(skipWaitingConfirm)
    }

    // Runs after the reload delay: stops further auto reloads and refreshes the ads
    private  object ReloadRunnable: Runnable {
        override fun run() {
                // Auto reload is turned off before refreshing, so any scheduleReload reached
                // during the refresh returns without posting again.
                setAutoReloadEnabled(false)
                refreshAds()
        }

    }


}
