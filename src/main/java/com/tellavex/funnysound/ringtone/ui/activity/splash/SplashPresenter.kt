/*
 * Decides what data the splash screen prepares before it moves to the main screen. loadOrFetchData
 * compares the server's last update time with the last time fetched locally. It loads the cached
 * list from disk when that list is current, and otherwise fetches from the repository. A
 * successful fetch downloads every listed image into the cache directory and stores the list in
 * DataCache; an empty result or an error falls back to the disk cache or to offline data. Both
 * paths post refreshRunnable after refreshDelay, and stopRefresh cancels that pending navigation.
 */
package com.tellavex.funnysound.ringtone.ui.activity.splash

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.base.BaseViewModel
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder
import com.tellavex.funnysound.ringtone.task.core.TaskId
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap

class SplashPresenter(dataManager: RingtoneRepository, schedulerProvider: SchedulerProvider) : BaseViewModel<SplashView>(dataManager, schedulerProvider) {
    /**
     * Delay in milliseconds between the data being ready and navigateToMain; set it before loading
     * starts.
     */
    var refreshDelay: Long = 1000
    private val handler: Handler
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // The view is checked at run time because it may be gone by the time the delayed post
            // fires.
            if (view != null) view!!.navigateToMain()
        }
    }

    private fun cacheFunnyInfos(funnyRingInfos: List<FunnyRingInfo>) {
        val imgsUrl = funnyRingInfos.map { it.getImgUrl }
        // Downloads three groups of images into the CacheImgs folder: each info's own image, then
        // each ring's list image and its detail image.
        val cacheDir = AppConfig.ensureDirectory(MainApplication.Companion.getInstance().getCacheDir(), "CacheImgs")
        for (url in imgsUrl) {
            cacheImage(url, cacheDir)
        }
        for (ringInfo in funnyRingInfos) {
            val imgs = ringInfo.rings.map { it.imgUrl }
            val imgDetails = ringInfo.rings.map { it.imgUrlDetail }

            for (img in imgs) {
                cacheImage(img, cacheDir)
            }
            for (imgDetail in imgDetails) {
                cacheImage(imgDetail, cacheDir)
            }
        }
    }

    /**
     * Captures the generic HashMap<String, String> type so Gson can parse the stored
     * download-state JSON into a map.
     */
    private object RingtoneMapTypeToken : TypeToken<HashMap<String, String>>()

    private fun fetchFunnyData() {
        compositeDisposable.add(dataManager.funnyRingInfos
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ ringInfos ->

                    //Cache Data
                    if (ringInfos.isNullOrEmpty()) {
                        // A null or empty response is handled like a failure and served from the
                        // disk cache.
                        loadCachedData()
                    } else {
                        // filterNotNull drops null entries before the images are cached and the
                        // list is saved.
                        cacheFunnyInfos(ringInfos.filterNotNull())
                        val lastUpdate = AppPreferences.getInstance().getLong("last_update_server", 0)
                        // Copies the server time into the local time so the next loadOrFetchData
                        // takes the cache path. For example, with server 50 and local -1 a fetch
                        // runs; afterwards local is 50, and 50 >= 50 loads from disk.
                        AppPreferences.getInstance().put("last_update_local", lastUpdate)
                        DataCache.getInstance().saveFunnyRingInfos(ringInfos.filterNotNull(), true)
                    }
                    handler.postDelayed(refreshRunnable, refreshDelay.toLong())
                }) { throwable ->
                    Logger.debug("getFunnyData error: $throwable")
                    loadCachedData()
                    handler.postDelayed(refreshRunnable, refreshDelay.toLong())
                })
    }

    private fun loadCachedData() {
        //load file download
        val downLoadStateStr = AppPreferences.getInstance().getString("list_ringtones_download")
        // Download states are restored only when the stored JSON string is non-empty.
        if (downLoadStateStr.length > 0) {
            val mapToken = RingtoneMapTypeToken.type
            val cacheLoadStates = Gson().fromJson<Map<String, String>>(downLoadStateStr, mapToken)
            DataCache.getInstance().setFileDownloads(cacheLoadStates)
        }

        //Laod Cache File
        val cacheDir = AppConfig.ensureDirectory(MainApplication.Companion.getInstance().getCacheDir(), "files")
        val file: File = java.io.File(cacheDir, "cacheFunnys.d")
        var jsonData: String? = null
        try {
            // jsonData stays null when the file does not exist, which leads to the offline
            // fallback below.
            if (file.exists()) jsonData = AppConfig.readStream(FileInputStream(file))

        } catch (e: FileNotFoundException) {
            Logger.error(e, "Cache Animal Data not found")
        }
        if (!TextUtils.isEmpty(jsonData)) {
            val ringInfos = Gson().fromJson(jsonData, Array<FunnyRingInfo>::class.java)
            DataCache.getInstance().saveFunnyRingInfos(ringInfos.asList(), false)
        } else {
            //Load Offline
            DataCache.getInstance().loadOfflineData()
        }
    }

    fun scheduleFetchWork() {
        // Builds a FETCH_DELTA_TIME task that takes the repository as its argument, and sets the
        // SYNC exec type before execute.
        val builder = TaskBuilder(TaskId.FETCH_DELTA_TIME)
        builder.addArg(dataManager)
        val fetchWorker = builder.build()
        fetchWorker.setExecType(Task.ExecType.SYNC)
        fetchWorker.execute()
    }

    fun loadOrFetchData() {
        val lastUpdate: Long = AppPreferences.getInstance().get("last_update_server", Long::class.java, 0L)
        // A zero server time means no update time is known yet, so the method returns without
        // loading data or scheduling navigation.
        if (lastUpdate == 0L) return

        //Check need fetch
        val lastUpdateFetch: Long = AppPreferences.getInstance().get("last_update_local", Long::class.java, -1L)
        // A local time at or past the server time means the cache is current. The cache path
        // navigates only if it produced at least one entry; otherwise a fetch runs.
        if (lastUpdateFetch >= lastUpdate) {
            loadCachedData()
            if (DataCache.getInstance().funnyRingInfos.size > 0) {
                handler.postDelayed(refreshRunnable, refreshDelay)
                return
            }
        }
        fetchFunnyData()
    }

    private fun cacheImage(urlImgStr: String, dirCache: File?) {
        // The file name is the text after the last slash, so "img/cat.png" becomes "cat.png"; a
        // URL without a slash is used whole.
        var nameImg = urlImgStr
        val indexLastSlash = nameImg.indexOf("/")
        if (indexLastSlash >= 0) {
            nameImg = nameImg.substring(nameImg.lastIndexOf("/") + 1)
        }
        // Empty URLs are skipped, and dirCache must be non-null or the !! throws.
        if (urlImgStr.length > 0) {
            dataManager.downloadFile(urlImgStr, dirCache!!, nameImg)
        }
    }

    fun stopRefresh() {
        handler.removeCallbacks(refreshRunnable)
    }

    init {
        // The handler is bound to the main looper, so refreshRunnable runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
    }
}
