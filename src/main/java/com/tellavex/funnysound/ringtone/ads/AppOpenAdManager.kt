/*
 * Keeps one app-open ad loaded and shows it over the activity that was resumed last. The single
 * instance is made lazily by getInstance from the running MainApplication and registers itself for
 * activity lifecycle callbacks, so currentActivity follows resumes and destruction. loadAd stores
 * the loaded ad. show either shows that ad or, when no ad or no activity is at hand, only starts a
 * load. While the ad is on screen the application's full-screen flag is set and an
 * AppOpenAdShownEvent goes out on EventBus; after it is dismissed or fails to show, the ad is
 * dropped and a new load is requested.
 */
package com.tellavex.funnysound.ringtone.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.model2.AppOpenAdShownEvent
import org.greenrobot.eventbus.EventBus

/** Loads the app-open ad and shows it over the activity in front; AppOpenAdShownEvent(true) while it shows. */
class AppOpenAdManager private constructor(private val application: MainApplication) : Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        AppOpenAd.load(application, application.getString(R.string.admod_ad_app_open_id), AdManager.createAdRequest(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // A successful load resets the retry counter kept by AdManager, and a failed
                    // load hands retrying to AdManager.retryAppOpenLoad.
                    AdManager.setAppOpenRetryCount(0)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdManager.retryAppOpenLoad()
                }
            })
    }

    fun show() {
        val ad = appOpenAd
        val activity = currentActivity
        // With nothing to show yet, this requests an ad instead, so a first call only loads and a
        // later call shows.
        if (ad == null || activity == null) {
            loadAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                application.setFullScreenAdShowing(true)
                EventBus.getDefault().post(AppOpenAdShownEvent(true))
            }

            override fun onAdDismissedFullScreenContent() {
                // An app-open ad is shown once, so the reference is cleared and a new load is
                // started.
                appOpenAd = null
                application.setFullScreenAdShowing(false)
                EventBus.getDefault().post(AppOpenAdShownEvent(false))
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                loadAd()
            }
        })
        ad.show(activity)
    }

    fun destroy() {
        appOpenAd = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: a later activity may already be current, and only the destroyed one is
        // released.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private var instance: AppOpenAdManager? = null

        fun getInstance(): AppOpenAdManager {
            return instance ?: AppOpenAdManager(MainApplication.getInstance()).also { instance = it }
        }
    }
}
