/*
 * Builds the ringtone service's request URLs from server info and a language/country pair, and
 * keeps one shared instance that the companion creates on first use. The inner LabeledItem
 * subclasses each fill a companion format string with values such as langCountry, a hex key or a
 * security token, and some prefix it with domain. getStorageFor chooses a storage base for each
 * path: storageNcvn for "nhacchuongvn" paths, storageOrigin for supported folders, and otherwise
 * the base set at construction or read from preferences. The companion formats and domains start
 * empty, so they must be assigned before any label is read.
 */
package com.tellavex.funnysound.ringtone.model

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.data.model.other.CommonInfo
import com.tellavex.funnysound.ringtone.util.AppConfig
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

/**
 * The constructor is private, so instances come only from create, which also replaces the shared
 * instance.
 */
class URLBuilder private constructor(info: CommonInfo, lang: String, country: String) : Serializable {

    var domain: String? = null
        private set
    private var storage: String? = null
    var langCountry = "en_OT"
        private set

    private var folderSupport = ""
    private var supportedFolders: List<String> = ArrayList()
    private var storageOrigin = ""
    private var storageNcvn = ""
    /**
     * Marked transient so Java serialization and the Gson call in toString skip it; the context
     * getter restores it from MainApplication when it is null.
     */
    @Transient private var appContext: Context? = null


    init {
        domain = info.server
        val ntfDomain = info.serverNtf
        val ntfV2Domain = info.serverNtfV2
        val cltDomain = info.serverClt


        langCountry = AppConfig.findLocale(lang, country)

        val storagePath = info.storage
        // A base without "/ringstorage/" has that segment appended, with the country inserted
        // first for coordinators; for example, country "vn" gives base + "vn/ringstorage/".
        if (storagePath.indexOf("/ringstorage/") < 0) {
            storage = if (info.isCoordinator) storagePath + country + "/ringstorage/" else storagePath + "/ringstorage/"
        } else {
            storage = storagePath
        }
        appContext = MainApplication.instance.applicationContext
    }

    private val context: Context
        get() {
            if (appContext == null) {
                appContext = MainApplication.instance
            }
            return appContext!!
        }

    fun storageUrl(): StorageUrl {
        return StorageUrl()
    }

    fun countryUrl(): CountryUrl {
        return CountryUrl()
    }

    fun storage(): String? {
        return getStorageFor("")
    }


    /**
     * The checks run in priority order. A path containing "nhacchuongvn" gets storageNcvn whenever
     * that is set, even if storageOrigin is also set. An empty storage is filled once from the
     * "setting_storage" preference, with defaultStorage as the default, and then cached.
     */
    fun getStorageFor(path: String): String? {
        if (path.contains("nhacchuongvn") && !TextUtils.isEmpty(storageNcvn)) {
            return storageNcvn
        } else if (!TextUtils.isEmpty(storageOrigin) && isFolderSupported(path)) {
            return storageOrigin
        }
        if (TextUtils.isEmpty(storage)) {
            storage = AppPreferences.instance.getTyped("setting_storage", String::class.java, defaultStorage)
        }
        return storage
    }

    /**
     * The match is a substring test, so the folder "pop" matches both ".../pop/1.mp3" and
     * ".../popular/...".
     */
    private fun isFolderSupported(path: String): Boolean {
        if (TextUtils.isEmpty(folderSupport)) return true
        for (folder in supportedFolders) {
            if (path.contains(folder)) {
                return true
            }
        }
        return false
    }

    fun patternUrl(): LabeledItem {
        return PatternUrl(patternFormat)
    }

    fun langStorageUrl(): String {
        val ph = LangStorageUrl()
        return ph.label
    }

    /**
     * "a,b" becomes ["a","b"]. An empty value keeps the old list, but isFolderSupported then
     * ignores it because folderSupport is empty.
     */
    fun setFolderSupport(folderSupport: String) {
        this.folderSupport = folderSupport
        if (!TextUtils.isEmpty(folderSupport)) {
            supportedFolders = Arrays.asList(*folderSupport.split(",".toRegex()).toTypedArray())
        }
    }

    /**
     * The with* methods mutate and return the builder for chaining; on the shared instance, every
     * later caller sees the change.
     */
    fun withLangCountry(langCountry: String): URLBuilder {
        this.langCountry = langCountry
        return this
    }

    fun withStorageNcvn(storageNCVN: String): URLBuilder {
        this.storageNcvn = storageNCVN
        return this
    }

    fun withStorageOrigin(storageOrigin: String): URLBuilder {
        this.storageOrigin = storageOrigin
        return this
    }

    /**
     * Uses the device's default language rather than the lang passed at construction.
     */
    fun withCountry(country: String): URLBuilder {
        langCountry = AppConfig.findLocale(Locale.getDefault().language, country)
        return this
    }

    override fun toString(): String {

        // If Gson fails, a hand-written text with domain, storage, langCountry and the hex key is
        // returned instead.
        return try {
            Gson().toJson(this, object : TypeToken<URLBuilder>() {

            }.type)
        } catch (e: Exception) {
            """{
                 domain:$domain,
                 storage: $storage,
                 langCountry: $langCountry,
                 androidId: ${AppConfig.getHexKey()}
                }"""
        }

    }

    inner class CountryUrl : LabeledItem() {

        /**
         * Each read also stores the shared instance's langCountry under "last_country_code_data"
         * as a side effect.
         */
        override fun getLabel(): String {
                val ins = instance
                AppPreferences.instance.put("last_country_code_data", ins.langCountry)
                return String.format(countryFormat, ins.langCountry)
        }
    }

    inner class StorageUrl : LabeledItem() {

        override fun getLabel(): String = domain + String.format(storageFormat, AppConfig.getSecurityToken(context))
    }


    private open inner class PatternUrl internal constructor(private val urlPattern: String) : LabeledItem() {

        /**
         * The arguments are passed in the order langCountry, hex key, token, so patternFormat's
         * placeholders must expect them in that order.
         */
        override fun getLabel(): String = domain + String.format(urlPattern, langCountry, AppConfig.getHexKey(), AppConfig.getSecurityToken(context))
    }

    private inner class LangStorageUrl : LabeledItem() {

        /**
         * Unlike the other labels, this one has no domain prefix.
         */
        override fun getLabel(): String = String.format(langStorageFormat, langCountry, AppConfig.getSecurityToken(context))

    }

    companion object {


        /**
         * FallbackInterceptor reads defaultStorage, ntfDomain, ntfV2Domain and cltDomain, and
         * rewrites defaultStorage.
         */
        var primaryDomain = ""
        var secondaryDomain = ""
        var tertiaryDomain = ""
        var ntfDomain = ""
        var ntfV2Domain = ""
        var cltDomain = ""
        var defaultStorage = ""

        var patternFormat = ""

        var storageFormat = ""

        var langStorageFormat = ""

        var hostFormat = ""

        var pathFormat = ""

        var langPathFormat = ""

        var countryFormat = ""

        var reserved = ""

        private var instanceRef: URLBuilder? = null

        /**
         * The first access builds the instance under a lock on the class; create bypasses the lock
         * and replaces it.
         */
        val instance: URLBuilder
            get() {
                if (instanceRef == null) {
                    synchronized(URLBuilder::class.java) {
                        if (instanceRef == null) {
                            initialize()
                        }
                    }
                }
                return instanceRef as URLBuilder
            }

        /**
         * Builds CommonInfo and the country from saved preferences, and pairs them with the device
         * language.
         */
        fun initialize() {
            val ph = AppPreferences.instance
            val info = CommonInfo.Companion.newCommonInfo(ph)
            create(info, Locale.getDefault().language, ph.country)
        }

        fun create(commonInfo: CommonInfo, lang: String, country: String): URLBuilder? {
            instanceRef = URLBuilder(commonInfo, lang, country)
            return instanceRef
        }
    }
}
