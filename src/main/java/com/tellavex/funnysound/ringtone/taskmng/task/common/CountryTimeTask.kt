/*
 * Works out the device's country and how far its clock is from a server's. run takes a
 * RingtoneRepository from the task params and sends an asynchronous request, then returns at once,
 * with this object as the listener that receives the result. An empty response, an error or a
 * response without a Date header each trigger another attempt, up to six in total. The retry
 * counter also tells onResponse which URL answered.
 */
package com.tellavex.funnysound.ringtone.taskmng.task.common

import android.text.TextUtils
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.util.Logger
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener
import okhttp3.Response
import java.util.Calendar
import java.util.Locale

class CountryTimeTask : Task(), OkHttpResponseAndStringRequestListener {
    private lateinit var dataManager: RingtoneRepository
    private var retryCount: Int = 0

    override fun run(): Any? {
        // The first param must be a RingtoneRepository, or the cast throws before any request is
        // sent.
        dataManager = this.data?.params?.valueAt(0) as RingtoneRepository

        fetchServerTime()

        return null
    }

    // At most six attempts: the first three ask the host, the rest the storage URL
    private fun fetchServerTime() {
        if (retryCount >= 6) return
        retryCount++
        var url: String
        if (retryCount <= 3) {
            url =
                URLBuilder.hostFormat + "?lang=" + Locale.getDefault().language
        } else {
            val builder = URLBuilder.instance
            url = builder.langStorageUrl()
        }
        dataManager.executeRequest(url, this)
    }

    override fun onError(anError: ANError) {
        fetchServerTime()
    }

    override fun onResponse(okHttpResponse: Response, response: String) {
        if (TextUtils.isEmpty(response)) {
            fetchServerTime()
            return
        }

        // A counter of three or less means the host URL answered. Its trimmed, upper-cased body,
        // such as " de\n" becoming "DE", is saved as the country only if it is exactly two
        // characters long.
        if (retryCount <= 3) {
            val lang = response.trim { it <= ' ' }.uppercase(Locale.getDefault())
            if (lang.length == 2) {
                AppPreferences.getInstance().put("setting_country", lang)
                val builder = URLBuilder.instance
                builder.withCountry(lang)
            }
        }

        var serverTime: Long
        val calendar = Calendar.getInstance()
        val serverDate = okHttpResponse.headers().getDate("Date")

        if (serverDate == null) {
            fetchServerTime()
            return
        }

        calendar.time = serverDate
        serverTime = calendar.timeInMillis
        // Only a parsed time above this fixed threshold updates the cache; below it the chain ends
        // with nothing stored.
        if (serverTime > 1560333889000L) {
            // Offset between device and server clock; within 150 seconds counts as in sync
            var diff = System.currentTimeMillis() - serverTime
            // Integer division drops the milliseconds, so a device 200.5 s ahead gives 200, stored
            // as 200000 ms, while 100 s ahead falls inside the window and is stored as 1.
            diff /= 1000

            if (diff <= 150 && diff >= -150) diff = 1
            else diff *= 1000

            Logger.info(">>>>>>>>> Delta Time: $diff")
            val cache = DataCache.getInstance()
            cache.setLastUpdated(diff)
        }
    }
}
