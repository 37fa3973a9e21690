/*
 * Drives the main screen. When the app opens it records open times, then after a five second timer
 * it reads a target version from Firebase Remote Config, or the value last saved in
 * AppPreferences, to decide whether to show an update dialog. On first run it saves the device's
 * default ringtone, notification and alarm URIs, which resetRingtonesToDefault later writes back.
 * Network calls for the more-apps list and feedback run on the io scheduler, deliver on the main
 * thread and are held in compositeDisposable. Call persistDefaultRingtoneUris before
 * recordAppOpen, because both depend on FirstOpenTime.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main

import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.navigation.Navigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.base.BaseViewModel
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.ui.dialog.UpdateAppDialog
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider
import io.reactivex.functions.Consumer

class MainPresenter(dataManager: RingtoneRepository, schedulerProvider: SchedulerProvider) : BaseViewModel<MainView?>(dataManager, schedulerProvider) {
    /**
     * Set after the first failed more-apps request so loadMoreApps retries only once; no code here
     * resets it.
     */
    var loadMoreRetried = false
    /**
     * Keeps the update dialog from being shown more than once for this presenter.
     */
    var forceUpdate = false

    private fun checkForceUpdate() {
        // Both intervals are 5000 ms, so onTick does no work and onFinish runs once, five seconds
        // after start.
        val handlerCheck = object : CountDownTimer(5000, 5000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                try {
                    // A non-empty remote value is saved so the check still works when Remote
                    // Config later returns empty; otherwise the saved value is used.
                    var latestVersion = FirebaseRemoteConfig.getInstance().getString("latest_version_app")
                    if (!TextUtils.isEmpty(latestVersion)) {
                        AppPreferences.getInstance().put("latest_version_app", latestVersion)
                    } else {
                        latestVersion = AppPreferences.getInstance().getString("latest_version_app")
                    }
                    if (!TextUtils.isEmpty(latestVersion)) {
                        // Expected format: "<versionCode>_<flag>", e.g. "12_required"
                        val versions = latestVersion.split("_").toTypedArray()
                        if (versions.size > 0) {
                            // toInt throws NumberFormatException for a non-numeric prefix, which
                            // the catch below only logs. Tracing "12_required" gives versionCode
                            // 12 and requiredUpdate true, while "12" alone gives requiredUpdate
                            // false.
                            val versionCode = versions[0].toInt()
                            val requiredUpdate = versions.size > 1 && versions[1].contains("required")
                            // The dialog appears only when the code is above 11 and has not been
                            // shown yet.
                            if (!forceUpdate && versionCode > 11) {
                                forceUpdate = true
                                showUpdateDialog(requiredUpdate)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e, "")
                }
            }
        }
        handlerCheck.start()
    }

    private fun showUpdateDialog(isForce: Boolean) {
        try {
            // Uses the same remote-then-saved fallback as the version check; pkgName stays empty
            // if neither source has a value.
            var pkgName = FirebaseRemoteConfig.getInstance().getString("update_pkg_name_key")
            if (!TextUtils.isEmpty(pkgName)) {
                AppPreferences.getInstance().put("update_pkg_name_key", pkgName)
            } else {
                pkgName = AppPreferences.getInstance().getString("update_pkg_name_key")
            }
            val fm = UpdateAppDialog()
            val bundle = Bundle()
            // isForce and pkgName reach UpdateAppDialog only through these argument keys.
            bundle.putBoolean("type_dialog_update", isForce)
            bundle.putString("package_name_dialog_update", pkgName)
            fm.arguments = bundle
            // Skipped when no view is attached at the moment the timer fires.
            if (view != null) fm.show(view!!.provideFragmentManager(), "updateAppVersionDialog")
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    fun persistDefaultRingtoneUris() {
        try {
            if (view == null) return
            val preferences = AppPreferences.getInstance()
            val firstOpenTime = preferences.getLong("FirstOpenTime", 0)!!
            // Runs only while FirstOpenTime is unset, so the device defaults are captured once,
            // before recordAppOpen stamps that time. resetRingtonesToDefault reads these same
            // keys.
            if (firstOpenTime <= 0) {
                var defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(view!!.getContext(), RingtoneManager.TYPE_RINGTONE)
                if (defaultRingtoneUri != null) preferences.put("ringtone_uri", defaultRingtoneUri.toString())
                defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(view!!.getContext(), RingtoneManager.TYPE_NOTIFICATION)
                if (defaultRingtoneUri != null) preferences.put("notification_uri", defaultRingtoneUri.toString())
                defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(view!!.getContext(), RingtoneManager.TYPE_ALARM)
                if (defaultRingtoneUri != null) preferences.put("alarm_uri", defaultRingtoneUri.toString())
            }
        } catch (e: Exception) {
            Logger.error(e, "Error persisDefaultRingtoneURI")
        }
    }

    fun loadMoreApps() {
        if (view == null) return
        // An empty cache starts a fetch; otherwise the view just redraws from the cached list.
        if (DataCache.getInstance().moreApps.size == 0) {
            compositeDisposable.add(dataManager.moreApps
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe({ moreApps ->
                        DataCache.getInstance().moreApps = moreApps.data
                        view!!.reloadContent()
                    }) { throwable ->
                        // Retry once before giving up
                        if (!loadMoreRetried) {
                            loadMoreRetried = true
                            // The retry goes through the same cache check again and adds a new
                            // subscription to compositeDisposable.
                            loadMoreApps()
                        } else {
                            Logger.debug("loadMoreApp error $throwable")
                        }
                    })
        } else {
            view!!.reloadContent()
        }
    }

    fun recordAppOpen() {
        val preferences = AppPreferences.getInstance()
        val firstOpenTime = preferences.getLong("FirstOpenTime", 0)!!
        // Only the first call stamps FirstOpenTime; LastOpenTime is overwritten on every call, and
        // then the delayed update check starts.
        if (firstOpenTime <= 0) {
            preferences.put("FirstOpenTime", System.currentTimeMillis())
        }
        preferences.put("LastOpenTime", System.currentTimeMillis())
        checkForceUpdate()
    }

    /**
     * Shared error handler for feedback requests; a failure is only logged.
     */
    private object FeedbackErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.error(throwable, "Send feedback error")
        }
    }

    fun sendFeedback(feedbackUrl: String) {
        // The response is only logged, and the caller gets no result or error back.
        compositeDisposable.add(dataManager.getStringWithHeaders(feedbackUrl)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ result -> Logger.info("Send feedback success: $result") }, FeedbackErrorHandler))
    }

    fun navigateToDestination(activity: MainActivity, destinationId: Int) {
        // The activity layout must contain my_nav_host_fragment, or findNavController throws
        // IllegalStateException.
        val controller = Navigation.findNavController(activity, R.id.my_nav_host_fragment)
        controller.navigate(destinationId)
    }

    /**
     * Each key selects a RingtoneManager type and a system default URI. Any key other than the
     * notification and alarm keys, including "ringtone_uri", maps to the ringtone type.
     */
    fun resetRingtonesToDefault(vararg params: String) {
        for (key in params) try {
            val type: Int
            type = when (key) {
                "notification_uri" -> RingtoneManager.TYPE_NOTIFICATION
                "alarm_uri" -> RingtoneManager.TYPE_ALARM
                else -> RingtoneManager.TYPE_RINGTONE
            }
            var defaultRingtoneUri: Uri?
            defaultRingtoneUri = when (key) {
                "notification_uri" -> Settings.System.DEFAULT_NOTIFICATION_URI
                "alarm_uri" -> Settings.System.DEFAULT_ALARM_ALERT_URI
                else -> Settings.System.DEFAULT_RINGTONE_URI
            }
            // A URI saved under the same key by persistDefaultRingtoneUris takes precedence over
            // the system default.
            val ringtoneUriOfKey = AppPreferences.getInstance().getString(key)
            if (!TextUtils.isEmpty(ringtoneUriOfKey)) {
                defaultRingtoneUri = Uri.parse(ringtoneUriOfKey)
            }
            // Writing system settings can throw SecurityException, which the catch below handles.
            RingtoneManager.setActualDefaultRingtoneUri(view?.getContext(), type, defaultRingtoneUri)
        } catch (ex: Exception) {
            Logger.error(ex, "Error resetRingtoneToDefault")
            // A SecurityException ends the whole call: the remaining keys are skipped, and neither
            // the analytics event nor the success toast is sent. Any other exception is logged,
            // and the loop moves on to the next key.
            if (ex is SecurityException) {
                if (view != null) Toast.makeText(view!!.getContext(), R.string.permission_denied, Toast.LENGTH_LONG).show()
                return
            }
        }
        // Reached whenever no SecurityException occurred, even if some keys failed.
        AnalyticsHelper.getInstance().trackEvent("ResetRingtone", 1)
        if (view != null) Toast.makeText(view!!.getContext(), R.string.reset_ringtone_success, Toast.LENGTH_LONG).show()
    }
}
