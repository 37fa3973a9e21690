/*
 * Wraps one private SharedPreferences file behind typed getters and setters, and holds the server
 * settings and ad flags that the rest of the app reads. Each construction stores itself in the
 * companion, so getInstance returns the most recently built instance. It builds one from the file
 * named funnysound_pref only when none exists yet. Every write goes through edit().apply(), so it
 * lands in memory at once and reaches disk later, and readers in the same process see it
 * immediately. saveCommonInfo fills in the keys that domain, isSupportInter and shouldShowRewardAd
 * later read.
 */
package com.tellavex.funnysound.ringtone.pref

import android.content.Context
import android.content.SharedPreferences
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.data.model.other.CommonInfo

class AppPreferences(prefName: String) : PreferencesHelper {
    /**
     * Fixed at construction; two instances built with the same name read and write the same file.
     */
    private val preferences: SharedPreferences =
        MainApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE)

    init {
        // The last instance built wins: a later AppPreferences with another file name replaces the
        // one getInstance returns.
        instanceRef = this
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBooleanOrFalse(key: String): Boolean = getBoolean(key, false)

    /**
     * An absent key comes back as an empty string, so callers cannot tell a missing key from one
     * stored empty.
     */
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun getStringOrDefault(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <T> getTyped(key: String, type: Class<T>, defaultValue: T): T = when (type) {
        String::class.java -> preferences.getString(key, defaultValue as String?)
        java.lang.Long::class.java, java.lang.Long.TYPE -> preferences.getLong(key, defaultValue as Long)
        java.lang.Integer::class.java, java.lang.Integer.TYPE -> preferences.getInt(key, defaultValue as Int)
        java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> preferences.getBoolean(key, defaultValue as Boolean)
        else -> throw IllegalArgumentException("unsupported preference type $type")
    } as T

    fun <T> get(key: String, type: Class<T>, defaultValue: T): T = getTyped(key, type, defaultValue)

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putStringSet(key: String, values: Set<String>) {
        preferences.edit().putStringSet(key, values).apply()
    }

    /**
     * An absent key yields an empty set rather than null.
     */
    fun getStringSet(key: String): Set<String>? = preferences.getStringSet(key, HashSet())

    val domain: String
        get() = getString("setting_domain")

    val country: String
        get() = getStringOrDefault("setting_country", "OT")!!

    // Keeps the server's settings where the rest of the app reads them
    fun saveCommonInfo(info: CommonInfo) {
        // All keys go through one editor and one apply, so readers in this process see the whole
        // new set of server settings together.
        preferences.edit()
            .putString("setting_domain", info.server)
            .putString("setting_storage", info.storage)
            .putString("setting_domain_ntf", info.serverNtf)
            .putString("setting_domain_ntf_v2", info.serverNtfV2)
            .putString("setting_domain_clt", info.serverClt)
            .putString("ha_servers_key", info.haServers)
            .putBoolean("coordinator", info.isCoordinator)
            .putInt("storageInterval", info.storageInterval)
            .putString("scenario_notify", info.scenarioNotify)
            .putBoolean("supportNative", info.supportNative)
            .putInt("native_ad_count", info.nativeAdCount)
            .putBoolean("supportInter", info.supportInter)
            .putBoolean("supportAppOpenAds", info.supportAppOpenAds)
            .putInt("rewardCount", info.rewardCount)
            .putString("inter_unit_id", info.interUnitId)
            .putLong("waitingShowNextInter", info.waitingShowInter)
            .putLong("last_update_server", info.lastUpdate)
            .apply()
    }

    val isFullData: Boolean
        get() = getBoolean("full_data", false)

    var isNotify: Boolean
        get() = getBoolean("notify_on", true)
        set(value) = setBoolean("notify_on", value)

    fun isNotifyOn(): Boolean = isNotify

    fun isSupportAppOpenAds(): Boolean? = getBoolean("supportAppOpenAds", true)

    val isSupportInter: Boolean
        get() = getBoolean("supportInter", false)

    fun getStyleAds(): String = getString("STYLE_ADS_KEY")

    fun isAdmobOnly(): Boolean = "only_admob" == getStyleAds()

    /**
     * With nothing stored, the CommonInfo default decides; a stored count of 0 or less turns
     * reward ads off.
     */
    fun shouldShowRewardAd(): Boolean = getInt("rewardCount", CommonInfo.DEFAULT_SHOW_REWARD_COUNTING) > 0

    fun isAdultContentAllowed(): Boolean = getBoolean("adult_content", false)

    companion object {
        private var instanceRef: AppPreferences? = null

        @JvmStatic
        fun getInstance(): AppPreferences = instanceRef ?: createDefault()

        val instance: AppPreferences
            @JvmName("instance") get() = getInstance()

        fun createDefault(): AppPreferences = AppPreferences("funnysound_pref")
    }
}
