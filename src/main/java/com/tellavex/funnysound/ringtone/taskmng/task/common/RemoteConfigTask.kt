/*
 * Loads the app's common configuration through a chain of fallbacks and signals the end of the
 * chain by posting LoadDoneRemoteConfigEvent. run() takes the repository and scheduler from the
 * task params, then initCountry may resolve a country before fetchRemoteConfig tries Firebase
 * Remote Config. If that fails or gives an unusable value, the task downloads
 * URLBuilder.pathFormat, then a country-specific storage URL, and finally reparses the Firebase
 * value in loadConfigs. Downloads run on the io scheduler and deliver results on the main thread,
 * and all subscriptions are held in one CompositeDisposable.
 */
package com.tellavex.funnysound.ringtone.taskmng.task.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.tellavex.funnysound.ringtone.event.LoadDoneRemoteConfigEvent
import org.greenrobot.eventbus.EventBus


/**
 * A remote config background task
 */
class RemoteConfigTask : Task() {

    /**
     * Created in run before any request starts, so calling the loaders before run would fail on an
     * uninitialized lateinit property.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    private lateinit var dataManager: RingtoneRepository

    private lateinit var schedulerProvider: SchedulerProvider

    /**
     * Extract and apply config as JSON.
     */
    private fun applyConfig(config: String) {
        AppConfig.parseCommonInfo(config, null)
        // loadMoreApps is asynchronous, so the event below is posted before the more-apps list
        // reaches DataCache.
        loadMoreApps()
        EventBus.getDefault().post(LoadDoneRemoteConfigEvent())
    }

    /**
     * Parse the config JSON that is saved to [FirebaseRemoteConfig].
     */
    private fun loadConfigs() {

        // Parse JSON
        val cached = FirebaseRemoteConfig.getInstance().getString(AppConfig.buildPrefKey("configs"))
        // A value holding &quot; is HTML-escaped JSON, and this branch applies it without calling
        // isValidConfig.
        val checkHTML = cached.contains("&quot;")
        if (checkHTML) {
            // Check unescapeHTML
            val isFull = AppPreferences.getInstance().isFullData
            // When isFullData is set, the escaped value is not applied and only the completion
            // event is posted.
            if (!isFull) {
                // For example, {&quot;commonInfo&quot;:1} becomes {"commonInfo":1}.
                val config = cached.replace("&quot;", "\"")
                applyConfig(config)
            } else EventBus.getDefault().post(LoadDoneRemoteConfigEvent())
        } else if (isValidConfig(cached)) {
            // Read is valid
            applyConfig(cached)
        } else {
            // This is the last step of the chain, so the event is still posted and listeners are
            // not left waiting.
            AnalyticsHelper.getInstance().trackEvent("RequestAllConfigFailed", 1)
            EventBus.getDefault().post(LoadDoneRemoteConfigEvent())
        }

    }

    /**
     * Determine whether a config string is valid.
     */
    private fun isValidConfig(configJson: String): Boolean {
        // This is a substring test, not a JSON parse: "" fails, while any text containing
        // commonInfo passes.
        return configJson.isNotEmpty() && configJson.contains("commonInfo") // check commonInfo
    }

    private fun loadCachedConfig() {
        // Both an invalid body and a request error fall through to fetchFallbackConfig.
        compositeDisposable.add(dataManager.getStringFromUrl(URLBuilder.pathFormat)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ info ->
                    if (isValidConfig(info)) {
                        applyConfig(info)
                    } else {
                        fetchFallbackConfig()
                    }
                }, { fetchFallbackConfig() }))

    }

    /**
     * Load config from firebase remote config
     */
    private fun fetchRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // The defaults call is not awaited before fetchAndActivate starts.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig
                .fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val cached = firebaseRemoteConfig.getString(AppConfig.buildPrefKey("configs"))
                        // Escaped values are rejected here even when they contain commonInfo, so
                        // they are only unescaped in loadConfigs after both downloads fail.
                        if (isValidConfig(cached) && !cached.contains("&quot;")) {
                            // Unlike applyConfig, this success path does not load the more-apps
                            // list.
                            AppConfig.parseCommonInfo(cached, null)
                            EventBus.getDefault().post(LoadDoneRemoteConfigEvent())
                        } else {
                            loadCachedConfig()
                        }
                    } else {
                        loadCachedConfig()
                    }
                }
    }


    private fun fetchFallbackConfig() {
        AnalyticsHelper.getInstance().trackEvent("RequestFirebaseConfigFailed", 1)
        val country = AppPreferences.getInstance().country
        // The country is read again here, so a code stored by initCountry is used for the URL.
        val url = AppConfig.resolveStorageUrl(country, URLBuilder.countryFormat)
        compositeDisposable.add(dataManager.getStringFromUrl(url)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                        { info ->
                            if (isValidConfig(info)) {
                                applyConfig(info)
                            } else {
                                // Any error or invalid body ends in loadConfigs, which always
                                // posts the completion event.
                                loadConfigs()
                            }
                        },
                        { loadConfigs() }))

    }

    private fun initCountry() {
        val country = AppPreferences.getInstance().country
        // Load Country Format
        if ("OT".equals(country, ignoreCase = true)) {
            // This lookup runs only when the stored country equals OT, ignoring case.
            compositeDisposable.add(dataManager.configString
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                            { s ->
                                if (s != null) {
                                    val country = s.trim().uppercase()
                                    // For example, " us\n" becomes "US" and is stored, while
                                    // results of any other length are ignored.
                                    if (country.length == 2) {
                                        AppPreferences.getInstance().put("setting_country", country)
                                        URLBuilder.instance.withCountry(country)
                                    }
                                }
                                // fetchRemoteConfig runs whether or not a country was found, and
                                // also after an error.
                                fetchRemoteConfig()
                            }, { fetchRemoteConfig() }))
        } else {
            fetchRemoteConfig()
        }
    }


    private fun loadMoreApps() {
        // Errors are only logged, so DataCache keeps whatever moreApps value it already had.
        compositeDisposable.add(dataManager.moreApps
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                        { moreApps -> DataCache.getInstance().moreApps = moreApps.data }
                ) { throwable ->
                    Logger.debug("loadMoreApp Online error $throwable")
                })
    }

    override fun run(): Any? {
        // The params must hold the repository at index 0 and the scheduler at index 1. A wrong
        // order throws ClassCastException, and null data throws NullPointerException.
        this.dataManager = data!!.params.valueAt(0) as RingtoneRepository
        this.schedulerProvider = data!!.params.valueAt(1) as SchedulerProvider

        compositeDisposable = CompositeDisposable()
        initCountry()
        // Returns at once while the requests keep running. Completion is reported only through the
        // posted event.
        return null
    }
}
