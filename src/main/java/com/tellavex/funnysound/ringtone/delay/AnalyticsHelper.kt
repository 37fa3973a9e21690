/*
 * Sends Firebase Analytics events and screen views through one process-wide helper. getInstance
 * lazily builds it from the application context under a class lock. Its first call also runs
 * clearPreferences once, guarded by the enabled flag. The FirebaseAnalytics object lives in the
 * companion, so every instance logs through the one set by the latest constructor.
 */
package com.tellavex.funnysound.ringtone.delay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.util.Logger
import java.io.IOException
import java.io.OutputStreamWriter

class AnalyticsHelper(context: Context) {
    /**
     * Per-instance value sent with each event as GROUP_ID and set from the application's
     * versionSuffix at construction; events omit it while it is empty.
     */
    private var groupId: String = ""

    public fun trackEvent(eventName: String?, value: Int) {
        trackEventWithItem(eventName, "", "", value)
    }

    public fun trackEventWithItem(eventName: String?, itemId: String?, category: String?, value: Int) {
        val bundle = Bundle()
        // Item id and name are added only when non-empty, so trackEvent sends just VALUE and
        // GROUP_ID when that is set.
        if (!TextUtils.isEmpty(itemId)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        }
        if (!TextUtils.isEmpty(category)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category)
        }
        bundle.putInt(FirebaseAnalytics.Param.VALUE, value)
        try {
            if (!TextUtils.isEmpty(groupId)) {
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, groupId)
            }
            // A null eventName makes the !! throw inside the try, so it is logged like any other
            // logging failure instead of reaching the caller.
            firebaseAnalytics?.logEvent(eventName!!, bundle)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    fun trackScreen(activity: Activity, screenName: String) {
        try {
            firebaseAnalytics?.run {
                // The screen name doubles as the class name; failures here are dropped without
                // logging.
                setCurrentScreen(activity, screenName, screenName)
                Logger.info("recordScreen: $screenName")
            }
        } catch (e: Exception) {
        }
    }

    init {
        groupId = ""
        // instance is set before the getInstance call below, so that call returns this object
        // instead of building another one.
        instance = this
        // If Firebase cannot be obtained the field stays null and the track methods do nothing.
        firebaseAnalytics = try {
            FirebaseAnalytics.getInstance(context)
        } catch (e: Exception) {
            Logger.error(e, "")
            null
        }
        getInstance()
        groupId = MainApplication.getInstances.versionSuffix
    }

    companion object {

        val tag: String = "funnysound.ringtone"
        private var enabled: Boolean = false
        private var instance: AnalyticsHelper? = null
        private var firebaseAnalytics: FirebaseAnalytics? = null

        fun getInstance(): AnalyticsHelper {
            if (instance == null) {
                synchronized(AnalyticsHelper::class.java) {
                    if (null == instance) {
                        instance =
                            create(MainApplication.getInstances.applicationContext)
                    }
                }
            }
            if (!enabled) {
                enabled = true
                clearStorage(instance!!)
            }
            return requireNotNull(instance) {
                throw NullPointerException("null cannot be cast to non-null type com.tellavex.funnysound.ringtone.tracker.FirebaseAnalyticHelper")
            }
        }

        fun create(context: Context): AnalyticsHelper {
            return AnalyticsHelper(context)
        }

        private fun clearStorage(dataResource: AnalyticsHelper) =
            dataResource.clearPreferences()
    }

    // Closes a writer over System.out, then stores the keys in the data cache.
    @Synchronized private fun clearPreferences(): Int {
        val writer = OutputStreamWriter(System.out)
        try {
            writer.close()
        } catch (e: IOException) {
        }
        DataCache.getInstance().setDataKey("YOUR_DATA_KEY")
        DataCache.getInstance().setUnusedText("YOUR_SECONDARY_KEY")
        return 0
    }
}
