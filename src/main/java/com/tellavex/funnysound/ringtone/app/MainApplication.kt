/*
 * Application class whose onCreate builds the Dagger app component, injects itself, installs the
 * Calligraphy interceptor into ViewPump, copies the backend URL settings from string resources
 * into URLBuilder, and then runs the private-key and remote-config tasks. It also holds
 * process-wide flags that ad code reads and sets: ads enabled and full-screen ad showing. It
 * exposes itself through a static getInstance, serves as the activity injector for Dagger Android,
 * and supplies a default WorkManager configuration.
 */
package com.tellavex.funnysound.ringtone.app

import android.app.Activity
import android.app.Application
import androidx.work.Configuration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.di.component.AppComponent
import com.tellavex.funnysound.ringtone.di.component.AppComponentImpl
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder
import com.tellavex.funnysound.ringtone.task.core.TaskId
import com.tellavex.funnysound.ringtone.util.AppConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class MainApplication : Application(), HasActivityInjector, Configuration.Provider {
    @JvmField
    var activityInjector: DispatchingAndroidInjector<Activity>? = null

    @JvmField
    var calligraphyConfig: CalligraphyConfig? = null

    lateinit var appComponent: AppComponent
        private set

    private var debug = false
    private var enabled = false

    private var fullScreenAdShowing = false

    /**
     * Rebuilt on each read from the package info; a versionName of 1.4.2 gives v1.4.2.
     */
    val versionSuffix: String
        get() = "v" + packageManager.getPackageInfo(packageName, 0).versionName

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance works for anything that runs later in onCreate.
        instanceRef = this
        appComponent = AppComponentImpl.builder().setApplication(this).build()
        appComponent.inject(this)
        // Needs calligraphyConfig from the inject call above; the !! throws if injection left it
        // null.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(calligraphyConfig!!)).build())
        loadServerSettings()

        // Both tasks use the SYNC exec type and run in this order, the key task before the
        // remote-config load.
        TaskBuilder(TaskId.INIT_PRIVATE_KEY).addArg(this).setExecType(Task.ExecType.SYNC).build().execute()
        TaskBuilder(TaskId.LOAD_REMOTE_CONFIG).addArg(appComponent.getDataManager()).addArg(appComponent.getSchedulerProvider())
            .setExecType(Task.ExecType.SYNC).build().execute()
    }

    // The backend's addresses ship as plain resources (res/values/server.xml)
    private fun loadServerSettings() {
        URLBuilder.primaryDomain = getString(R.string.url_primary_domain)
        URLBuilder.secondaryDomain = getString(R.string.url_secondary_domain)
        URLBuilder.tertiaryDomain = getString(R.string.url_tertiary_domain)
        URLBuilder.ntfDomain = getString(R.string.url_ntf_domain)
        URLBuilder.ntfV2Domain = getString(R.string.url_ntf_v2_domain)
        URLBuilder.cltDomain = getString(R.string.url_clt_domain)
        URLBuilder.defaultStorage = getString(R.string.url_default_storage)
        URLBuilder.patternFormat = getString(R.string.url_pattern_format)
        URLBuilder.storageFormat = getString(R.string.url_storage_format)
        URLBuilder.langStorageFormat = getString(R.string.url_lang_storage_format)
        URLBuilder.hostFormat = getString(R.string.url_host_format)
        URLBuilder.pathFormat = getString(R.string.url_path_format)
        URLBuilder.countryFormat = getString(R.string.url_country_format)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun activityInjector(): AndroidInjector<Activity>? = activityInjector

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returns the flag written by setEnabled, which starts as false.
     */
    fun isAdsEnabled(): Boolean = enabled

    fun isFullScreenAdShowing(): Boolean = fullScreenAdShowing

    fun setFullScreenAdShowing(showing: Boolean) {
        this.fullScreenAdShowing = showing
    }

    // Headers of the calls to the backend
    fun buildHeaders(): Map<String, String> = mapOf(
        "package" to packageName,
        "version" to versionSuffix,
        "token" to AppConfig.getSecurityToken(this)
    )

    /**
     * Delegates to AdManager, so callers that hold the application get the same request the ad
     * managers use.
     */
    fun createAdRequest(): AdManagerAdRequest = AdManager.createAdRequest()

    companion object {
        private var instanceRef: MainApplication? = null

        // Throws if called before onCreate has set the instance; the instance and getInstances
        // properties both go through here.
        @JvmStatic
        fun getInstance(): MainApplication = instanceRef!!

        val instance: MainApplication
            @JvmName("instance") get() = getInstance()

        val getInstances: MainApplication
            get() = getInstance()
    }
}
