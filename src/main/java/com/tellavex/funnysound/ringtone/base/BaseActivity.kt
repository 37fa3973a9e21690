/*
 * Base activity for screens that bind a data-binding layout to a view model and share the app's ad
 * and rate-dialog flows. onCreate injects dependencies, binds the layout and creates the banner
 * manager last, so the ad methods work only after onCreate. onStop and onRestart share the
 * "showAppOpenAds" preference. Leaving the app sets it, and coming back shows one app-open ad and
 * clears it. finish also clears it.
 */
package com.tellavex.funnysound.ringtone.base

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.ads.AdManager
import com.tellavex.funnysound.ringtone.ads.BannerAdManager
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.model2.ShowRateDialogEvent
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    lateinit var mBinding: DB

    /**
     * Only the subclass's createViewModel sets this, inside bindLayout. onCreate dereferences it
     * with !!, so that method must return a non-null view model.
     */
    protected var viewModel: VM? = null
        private set
    lateinit var bannerAdManager: BannerAdManager

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private var disposables: CompositeDisposable? = null
    /**
     * Set by callers through setAppOpenShown; while it is true, onRestart skips the app-open ad.
     */
    private var appOpenShown = false
    /**
     * Main-looper handler, so the delayed rate-dialog navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val rateDialogRunnable = object : Runnable {
        override fun run() {
            runRateDialog(this@BaseActivity)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with ViewPump so layout inflation here goes through its interceptors;
        // a null base is passed on as null.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    abstract fun getBindingVariableId(): Int
    protected abstract fun getLayoutRes(): Int

    abstract fun createViewModel(): VM?

    fun hideBannerAds() {
        // bannerAdManager is lateinit and assigned at the end of onCreate, so calling this or
        // pauseBannerAds earlier throws UninitializedPropertyAccessException.
        bannerAdManager.hide()
    }

    fun isAppOpenShown(): Boolean {
        return appOpenShown
    }

    fun setAppOpenShown(shown: Boolean) {
        appOpenShown = shown
    }

    fun pauseBannerAds() {
        bannerAdManager.pause()
    }

    fun showRateDialogIfNeeded() {
        // The rate dialog is reached only while the app is unrated and DataCache is not yet marked
        // loaded; every other case falls through to an interstitial ad.
        val isRated = AppPreferences.getInstance().getBoolean("rate_app_key", false) as Boolean
        if (!isRated) {
            if (!DataCache.getInstance().isLoaded()) {
                EventBus.getDefault().post(ShowRateDialogEvent())
                // Marking the cache loaded here keeps later calls from reaching the dialog again.
                DataCache.getInstance().setLoaded(true)
                // Navigation happens 500 ms later; onDestroy removes this callback so it cannot
                // fire on a destroyed activity.
                handler.postDelayed(rateDialogRunnable, 500)
                return
            }
        }
        AdManager.showInterstitial(true)
    }

    override fun finish() {
        MainApplication.getInstances.setEnabled(false)
        AppPreferences.getInstance().setBoolean("showAppOpenAds", false)
        super.finish()
    }

    private fun bindLayout() {
        mBinding = DataBindingUtil.setContentView<DB>(this, getLayoutRes())
        // Keeps an existing view model, so createViewModel is only called when none is held yet.
        viewModel = viewModel ?: createViewModel()
        mBinding.setVariable(getBindingVariableId(), viewModel)
        // Forces the bindings to apply now rather than on the next frame.
        mBinding.executePendingBindings()
    }

    private fun isAppInForeground(): Boolean {
        return try {
            val processes: List<ActivityManager.RunningAppProcessInfo>? =
                (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.runningAppProcesses
            var foreground = false
            processes?.forEach {
                // The app counts as foreground when any process with this app's uid has foreground
                // importance; a null process list or any exception gives false.
                if (it.uid == applicationInfo.uid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    foreground = true
                }
            }
            foreground
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are already set while the
        // framework restores state inside it.
        initTracking()
        super.onCreate(savedInstanceState)
        bindLayout()
        viewModel!!.scheduleUpdate(false)
        AppConfig.fetchRemoteConfig()
        bannerAdManager = BannerAdManager(this@BaseActivity)
    }

    private fun initTracking() {
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        handler.removeCallbacks(rateDialogRunnable)
        disposables?.dispose()
        super.onDestroy()

    }

    override fun onRestart() {
        super.onRestart()
        val pendingAppOpen = AppPreferences.getInstance().getBooleanOrFalse("showAppOpenAds")
        // The ad needs four conditions: the config supports it, onStop left the flag set, no
        // full-screen ad is up, and this screen has not marked one shown. The flag is then cleared
        // so the ad appears once; a null from isSupportAppOpenAds makes the !! throw.
        if (AppPreferences.getInstance().isSupportAppOpenAds()!! &&
            pendingAppOpen && !MainApplication.getInstances.isFullScreenAdShowing()
            && !isAppOpenShown()
        ) {
            AdManager.showAppOpenAd()
            AppPreferences.getInstance().setBoolean("showAppOpenAds", false)
        }
    }

    override fun onResume() {
        super.onResume()
        MainApplication.getInstances.setDebug(true)
        MainApplication.getInstances.setEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        // The flag is set only when no process of this app is in the foreground, meaning the user
        // left the app rather than opening another of its screens, and only when ads are enabled.
        if (!isAppInForeground() && MainApplication.getInstances.isAdsEnabled()) {
            AppPreferences.getInstance().setBoolean("showAppOpenAds", true)
        }
    }

    companion object {
        /**
         * Static entry used by rateDialogRunnable to reach the private navigation method.
         */
        fun runRateDialog(baseActivity: BaseActivity<*, *>) {
            baseActivity.navigateToRateDialog()
        }
    }

    private fun navigateToRateDialog() {
        try {
            // A missing nav host or an unknown destination is only logged, so the rate dialog
            // simply does not appear.
            Navigation.findNavController(this, R.id.my_nav_host_fragment).navigate(R.id.invite_rate_app_dialog)
        } catch (e: IllegalStateException) {
            Logger.debug("clickDownload IllegalStateException error $e")
        } catch (e: IllegalArgumentException) {
            Logger.debug("clickDownload IllegalArgumentException error $e")
        } catch (e: Exception) {
            Logger.debug("clickDownload error $e")
        }
    }
}
