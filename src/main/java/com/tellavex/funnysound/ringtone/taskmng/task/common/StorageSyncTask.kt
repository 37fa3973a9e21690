/*
 * Loads storage settings from the language storage URL and applies them to the shared URLBuilder.
 * run must be called first, because it creates the disposable container and takes the repository
 * and schedulers from the task params. A non-empty body is applied and ends the cycle. An empty
 * body or a failed request schedules another fetch on the main thread, and cancelScheduledFetch
 * drops a fetch that is still pending.
 */
package com.tellavex.funnysound.ringtone.taskmng.task.common

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.data.model.other.OriginStorage
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class StorageSyncTask : Task() {

    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var dataManager: RingtoneRepository
    private lateinit var schedulerProvider: SchedulerProvider

    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so removeCallbacks in cancelScheduledFetch matches the runnable
     * that scheduleNextFetch posted.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            fetchStorageInfo()
        }
    }

    private fun fetchStorageInfo() {
        val builder = URLBuilder.instance
        Logger.info("sendGetInputStream " + builder.langStorageUrl())
        compositeDisposable.add(dataManager.getStringFromUrl(builder.langStorageUrl())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ body ->
                if (!TextUtils.isEmpty(body)) {
                    applyStorageInfo(body)
                } else {
                    scheduleNextFetch()
                }
            }, {
                scheduleNextFetch()
            })
        )
    }

    private fun applyStorageInfo(body: String) {
        val storage: OriginStorage = Gson().fromJson(body, OriginStorage.Companion.getType())
        val builder = URLBuilder.instance
        // Each field overrides the builder's value only when it is non-empty; an empty field
        // leaves the current value in place.
        if (!TextUtils.isEmpty(storage.folderSupport)) builder.setFolderSupport(
            storage.folderSupport
        )
        if (!TextUtils.isEmpty(storage.storageNCVN)) builder.withStorageNcvn(storage.storageNCVN)
        if (!TextUtils.isEmpty(storage.storageOrigin)) builder.withStorageOrigin(storage.storageOrigin)

        // Replace a placeholder country with the one reported by the server
        val currentLang = builder.langCountry

        // The new value must be longer than three characters so that substring(3) is not empty;
        // for example, a five-character value keeps its last two characters as the saved country.
        if (currentLang.lowercase(Locale.getDefault()).contains("ot") && !storage.lang.lowercase(Locale.getDefault()).contains("ot") && storage.lang.length > 3) {
            builder.withLangCountry(storage.lang)
            AppPreferences.getInstance().put("setting_country", storage.lang.substring(3))
        }
    }

    private fun scheduleNextFetch() {
        // The interval is stored in seconds with a default of 30, which gives a 30000 ms delay.
        val refreshThreshold =
            AppPreferences.getInstance().getInt("storageInterval", 30)!! * 1000L
        handler.postDelayed(refreshRunnable, refreshThreshold)
    }

    override fun run(): Any? {
        compositeDisposable = CompositeDisposable()
        dataManager = this.data?.params?.valueAt(0) as RingtoneRepository
        schedulerProvider = this.data?.params?.valueAt(1) as SchedulerProvider

        fetchStorageInfo()
        return null
    }

    fun cancelScheduledFetch() {
        handler.removeCallbacks(refreshRunnable)
    }
}
