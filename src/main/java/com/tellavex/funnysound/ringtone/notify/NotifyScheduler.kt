/*
 * Plans the reminder notification jobs and composes their text. Both schedule methods get title
 * and description from buildNotifyBundle and fall back to the app name for both when notifications
 * are off. They pass these to NotifyJobService as persistable extras, along with an id that also
 * serves as the job id. The daily job waits a number of days taken in turn from the
 * "scenario_notify" preference, shifted out of the night. The reopen job waits a fixed 30 minutes.
 */
package com.tellavex.funnysound.ringtone.notify

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.util.Logger
import com.doist.jobschedulercompat.JobInfo
import com.doist.jobschedulercompat.JobScheduler
import com.doist.jobschedulercompat.PersistableBundle
import java.util.Calendar
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object NotifyScheduler {
    /**
     * Returns the next delay in hours, taking one entry per call from the comma-separated
     * "scenario_notify" day list and wrapping at the end. For "1,2,3" it yields 24, 48, 72, then
     * 24 again, starting at index 0 because the stored index defaults to -1.
     */
    private fun getScenarioDelayHours(context: Context): Int {
        var appPreference = AppPreferences.getInstance()
        if (appPreference == null) {
            appPreference = AppPreferences.createDefault()
        }
        if (appPreference == null) {
            return 24
        }
        val scenarioNotify = appPreference.getString("scenario_notify").split(",")
        val scenarioSize = scenarioNotify.size
        if (scenarioSize == 0) {
            return 24
        }
        var currentId = appPreference.getInt("currentIdScenarioNotify", -1)!!
        currentId += 1
        if (currentId >= scenarioSize) {
            currentId = 0
        }

        // The index is saved only after a successful parse. An empty or non-numeric entry returns
        // 24 and leaves the stored position unchanged, so the same entry is tried next time.
        return try {
            val delayHours = scenarioNotify[currentId].toInt()
            appPreference.put("currentIdScenarioNotify", currentId)
            delayHours * 24
        } catch (e: java.lang.Exception) {
            24
        }
    }

    private fun buildNotifyBundle(context: Context): Bundle? {
        // Null means notifications are switched off; callers then use the app name for both title
        // and description.
        if (!AppPreferences.getInstance().isNotifyOn()) {
            return null
        }
        val bundle = Bundle()
        val name = context.resources.getString(R.string.app_name)
        val randomDesc: String

        val lastCountryString = AppPreferences.getInstance()
            .getString("last_country_code_data")
        // The code is the part after "_", taken only when there are exactly two parts; "x_DE"
        // gives "DE". Otherwise the stored country preference is used.
        var code: String? = if (!TextUtils.isEmpty(lastCountryString)) {
            val lastCountryArray = lastCountryString.split("_")
            if (lastCountryArray.size == 2) {
                lastCountryArray[1]
            } else {
                null
            }
        } else {
            null
        }

        if (TextUtils.isEmpty(code)) {
            code = AppPreferences.getInstance().country
        }
        // OT is mapped to US, so it uses the US message set.
        if (code.equals("OT", ignoreCase = true)) {
            code = "US"
        }

        // Message sets are keyed by country code plus "_NOTIFY". An empty set falls back to
        // US_NOTIFY and then to the default description, so the list below always has at least one
        // entry.
        var descArray = AppPreferences.getInstance().getStringSet(
            code + "_NOTIFY")!!.toMutableSet()

        if (descArray.size == 0) {
            descArray = AppPreferences.getInstance().getStringSet("US_NOTIFY")!!.toMutableSet()
        }

        if (descArray.size == 0) {
            descArray.add(context.resources.getString(R.string.notify_desc_default))
        }

        val listDesc = mutableListOf<String>()
        listDesc.addAll(descArray)
        var random = -1
        try {
            random = Random().nextInt(listDesc.size)
        } catch (e: IllegalArgumentException) {
            Logger.error(e, "Error get random value")
        }

        // The bounds check covers the case where nextInt threw and random stayed -1; it then uses
        // the first entry.
        randomDesc = if (random in 0 until listDesc.size) {
            listDesc[random]
        } else {
            listDesc[0]
        }

        // Only one placeholder kind is filled, and "<app name>" wins. "<model name>" becomes a
        // random ring's name, or with no ring data the whole text becomes the default description.
        val desc: String = if (randomDesc.contains("<app name>")) {
            randomDesc.replace("<app name>", name)
        } else {
            if (randomDesc.contains("<model name>")) {
                val ring = pickRandomRingInfo()
                if (ring == null) {
                    context.resources.getString(R.string.notify_desc_default)
                } else {
                    randomDesc.replace("<model name>", ring.name)
                }
            } else {
                randomDesc
            }
        }

        bundle.putString(
            "notificationTitleKey",
            name
        )
        bundle.putString(
            "notificationDescriptionKey",
            desc
        )
        return bundle
    }

    private fun pickRandomRingInfo(): FunnyRingInfo? {
        val dataCache = DataCache.getInstance()
        var infos = dataCache.funnyRingInfos
        // Offline data is loaded once when the cache is empty; if it is still empty, null makes
        // the caller use the default description.
        if (infos == null || infos.isEmpty()) {
            dataCache.loadOfflineData()
            infos = dataCache.funnyRingInfos
            if (infos == null || infos.isEmpty()) {
                return null
            }
        }
        val random = Random().nextInt(infos.size)
        return if (random in 0 until infos.size) {
            infos[random]
        } else {
            infos[0]
        }
    }

    fun scheduleDailyNotify(context: Context) {
        val notifyBundle = buildNotifyBundle(context)
        val bundle = PersistableBundle().apply {
            putString("notificationTitleKey", if (notifyBundle != null) notifyBundle.getString("notificationTitleKey")
                else context.resources.getString(R.string.app_name))
            putString("notificationDescriptionKey", if (notifyBundle != null) notifyBundle.getString("notificationDescriptionKey")
                else context.resources.getString(R.string.app_name))
            // 123456 is both the job id and notificationIdKey, so NotifyJobService treats the run
            // as daily and schedules the next one after it.
            putInt("notificationIdKey", 123456)
        }

        var scenarioHour: Int = getScenarioDelayHours(context)
        val hour = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.HOUR_OF_DAY)
        // Shifts the delay by the current hour. At 05:00 a 24-hour delay becomes 27 hours, due at
        // 08:00. At 23:00 it becomes 24 - 23 + 22 = 23 hours, due at 22:00 the next day.
        if (hour < 8) {
            scenarioHour += (8 - hour)
        } else {
            if (hour >= 22) {
                scenarioHour = scenarioHour - hour + 22
            }
        }

        // The final delay is part of the event name, e.g. ScheduleDelayHour_27.
        AnalyticsHelper.getInstance().trackEvent("ScheduleDelayHour_$scenarioHour", 1)
        val triggerTime = TimeUnit.HOURS.toMillis(scenarioHour.toLong())

        val jobBuilder = JobInfo.Builder(
            123456,
            ComponentName(context, NotifyJobService::class.java)
        )
        jobBuilder.setMinimumLatency(triggerTime)
        // The deadline sits 30 seconds after the minimum latency, giving the scheduler a 30-second
        // window once the delay has passed.
        jobBuilder.setOverrideDeadline(triggerTime + TimeUnit.SECONDS.toMillis(30))
        jobBuilder.setRequiredNetworkType(0)
        jobBuilder.setExtras(bundle)
        JobScheduler.get(context).schedule(jobBuilder.build())
    }

    fun scheduleReopenNotify(context: Context) {
        val notifyBundle = buildNotifyBundle(context)
        val bundle = PersistableBundle().apply {
            putString("notificationTitleKey", if (notifyBundle != null) notifyBundle.getString("notificationTitleKey")
                else context.resources.getString(R.string.app_name))
            putString("notificationDescriptionKey", if (notifyBundle != null) notifyBundle.getString("notificationDescriptionKey")
                else context.resources.getString(R.string.app_name))
            // 1234567 marks this as the reopen notification, which NotifyJobService does not
            // follow with a daily job.
            putInt("notificationIdKey", 1234567)
        }

        AnalyticsHelper.getInstance().trackEvent("NotifyReopenApp", 1)
        // Fixed 30-minute delay with no night adjustment, unlike scheduleDailyNotify.
        val triggerTime = TimeUnit.MINUTES.toMillis(30)

        val jobBuilder = JobInfo.Builder(
            1234567,
            ComponentName(context, NotifyJobService::class.java)
        )

        jobBuilder.setMinimumLatency(triggerTime)
        jobBuilder.setOverrideDeadline(triggerTime + TimeUnit.SECONDS.toMillis(30))
        jobBuilder.setRequiredNetworkType(0)
        jobBuilder.setExtras(bundle)
        JobScheduler.get(context).schedule(jobBuilder.build())
    }
}
