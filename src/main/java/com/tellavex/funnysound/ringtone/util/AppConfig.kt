/*
 * Utility helpers for a ringtone app, kept in one companion object and called statically. They
 * parse a JSON settings payload into CommonInfo and push its values into preferences, URLBuilder,
 * DataCache and MntClient. They copy ringtone files into shared storage and register or remove
 * them in MediaStore, with one path below Android Q and another from Q on. They also check runtime
 * permissions per API level, resolve locales and regional storage URLs, format durations and open
 * store links. Shared mutable state is small: a memoized package-name check (configLoaded and
 * adsEnabled) and storageReady, which the Remote Config fetch sets when it completes.
 */
package com.tellavex.funnysound.ringtone.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat

import com.google.firebase.SecurityToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.app.MainApplication
import com.tellavex.funnysound.ringtone.repository.DataCache
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp
import com.tellavex.funnysound.ringtone.data.model.other.CommonInfo
import com.tellavex.funnysound.ringtone.data.model.other.JsonSetting
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.event.CommonInfoLoadedEvent
import com.tellavex.funnysound.ringtone.network.mnt.MntClient
import com.tellavex.funnysound.ringtone.base.BaseFragment
import org.greenrobot.eventbus.EventBus

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.Normalizer
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Holds no instance state; every member is in the companion object, so the fields below are shared
 * by the whole process.
 */
class AppConfig {
    companion object {
        // Static constants and properties
        private var configLoaded = false
        /**
         * Result of the package-name comparison in findPackageKey, returned on every later call
         * and after an exception.
         */
        private var adsEnabled = false
        /**
         * Gates the extra stream steps in checkBuild; it starts false.
         */
        private var featureEnabled = false
        /**
         * Set to true by the Remote Config completion listener in fetchRemoteConfig, on success
         * and on failure alike, and read there to decide whether to fetch again.
         */
        var storageReady = false
        /**
         * Read through getHexKey; setHexKey replaces it for the whole process because it lives in
         * the companion object.
         */
        private var hexKey = "08A3885D9463AE365B56C859AF40041A"
        /**
         * Joined with AnalyticsHelper.tag in findPackageKey to form the expected package name.
         */
        private val packagePrefix = "com.tellavex" // put your package here

        // Supported locales array
        private val supportedLocales = ("en_US,en_PH,ar_SA,be_BY,bg_BG,bn_BN,cs_CZ,da_DK" +
                ",de_DE,es_ES,es_AR,es_MX,es_CO,et_ET,fa_IR,fi_FI,fr_FR,hi_IN,hr_HR" +
                ",hu_HU,in_ID,it_IT,iw_IL,ja_JP,ko_KR,ms_MY,nb_NO,nl_NL,pl_PL,pt_PT" +
                ",pt_BR,ro_RO,ru_RU,sv_SE,sq_AL,th_TH,tr_TR,uk_UA,ur_PK,vi_VN,zh_TW").split(",")

        // Permissions lists
        private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
        )
        /**
         * Checked by hasContactPermissions, which hasRequiredPermissions uses when the type is 1.
         */
        private val contactPermissions = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        /**
         * Used on Android Q and later instead of the full storage list. Because hasPermissions
         * ignores MODIFY_AUDIO_SETTINGS, only RECEIVE_BOOT_COMPLETED is actually checked.
         */
        private val audioPermissions = arrayOf(
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
        )

        // Getters and setters
        fun getHexKey(): String = hexKey

        /**
         * Overwrites the shared key for every later getHexKey caller.
         */
        fun setHexKey(value: String) {
            hexKey = value
        }

        /**
         * Returns the shared list itself, so all callers see the same instance.
         */
        fun getSupportedLocales(): List<String> = supportedLocales

        fun getStoragePermissions(): Array<String> = storagePermissions

        fun getAudioPermissions(): Array<String> = audioPermissions

        fun getPackagePrefix(): String = packagePrefix

        fun getContactPermissions(): Array<String> = contactPermissions

        /**
         * Open Store for app
         */
        fun openStoreLink(context: Context, id: String) {
            // Passes a null stream, so openMoreApp skips its reading block and goes straight to
            // building the link.
            openMoreApp(context, id, null)
        }

        // Shuffles the list and returns at most count of its items
        fun random3Items(appList: MutableList<MoreApp.App>, count: Int): List<MoreApp.App> {
            // Shuffles the caller's list in place and returns a subList view backed by it. With 5
            // apps and count 3 you get the first 3 after the shuffle; a count above the size
            // returns every item; a negative count makes subList throw.
            Logger.info("random3Items $appList")
            val min = Math.min(appList.size, count)
            Collections.shuffle(appList)
            return appList.subList(0, min)
        }

        // Open the system screen for write settings
        fun requestWriteSettings(activity: Activity) {
            // Request code 222 is what the caller's onActivityResult must match; if no activity
            // can handle the intent, the error is only logged.
            try {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.data = Uri.parse("package:${activity.applicationContext.packageName}")
                activity.startActivityForResult(intent, 222)
            } catch (ex: Exception) {
                Logger.error(ex, "requestWriteSetting Error")
            }
        }

        fun requestWriteSettingsForFragment(fragment: BaseFragment<*, *>) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The activity!! throws when the fragment is detached; the catch below turns that
                // into a log entry.
                intent.data = Uri.parse("package:${fragment.activity!!.packageName}")
                fragment.startActivityForResult(intent, 222)
            } catch (ex: Exception) {
                Logger.error(ex, "requestWriteSetting Error")
            }
        }

        // Parse common info from the JSON settings
        fun parseCommonInfo(info: String, stream: InputStream?): CommonInfo {
            // When a stream is given, its first line is read and discarded and the stream is
            // closed; its content never affects the returned CommonInfo.
            stream?.let {
                val reader = BufferedReader(InputStreamReader(it))
                try {
                    reader.readLine() // the line is discarded
                } catch (e: IOException) {
                    Logger.error(e, "Exception")
                } finally {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        Logger.error(e, "Exception")
                    }
                }
            }

            // Any malformed JSON throws here and falls through to the catch, which builds a
            // default CommonInfo from preferences.
            return try {
                val jsonSetting: JsonSetting = Gson().fromJson(info, JsonSetting.Companion.getType())
                var commonInfo: CommonInfo? = jsonSetting.commonInfo

                if (commonInfo == null) {
                    // When there is no commonInfo block, a default is built from preferences and
                    // nothing is saved, initialized or posted.
                    commonInfo = CommonInfo.Companion.newCommonInfo(AppPreferences.getInstance())
                } else {
                    // Save common info to preferences
                    AppPreferences.getInstance().saveCommonInfo(commonInfo)

                    // Initialize URL builder and post event
                    URLBuilder.initialize()
                    EventBus.getDefault().post(CommonInfoLoadedEvent())

                    // Check for certain conditions in country
                    val ifbCountries = commonInfo!!.ifbCountries.lowercase(Locale.getDefault())
                    val currentCountry = AppPreferences.getInstance().country.lowercase(Locale.getDefault())
                    if (ifbCountries.contains(currentCountry)) {
                        AppPreferences.getInstance().put("STYLE_ADS_KEY", "only_admob")
                    }

                    // Set storage pattern and default storage
                    if (!TextUtils.isEmpty(commonInfo!!.originStoragePattern)) {
                        // Only non-empty values override URLBuilder; an empty or null pattern
                        // keeps whatever it held before.
                        URLBuilder.langStorageFormat = commonInfo!!.originStoragePattern
                    }
                    if (!TextUtils.isEmpty(commonInfo!!.urlStorageFailed)) {
                        URLBuilder.defaultStorage = commonInfo!!.urlStorageFailed
                    }

                    // Set max unused items in cache
                    if (commonInfo!!.maxItems > 0) {
                        // Zero or negative maxItems leaves the cache limit unchanged.
                        DataCache.getInstance().setUnusedCount(commonInfo!!.maxItems)
                    }

                    // Set endpoint and mnt support
                    if (!TextUtils.isEmpty(commonInfo!!.endpointMnt)) {
                        // The endpoint is persisted under endpoint_key and applied to the live
                        // client at once, so both stay in step.
                        AppPreferences.getInstance().put("endpoint_key", commonInfo!!.endpointMnt)
                        MntClient.getInstance().setEndpoint(commonInfo!!.endpointMnt)
                    }

                    if (commonInfo!!.supportMnt) {
                        // A false flag leaves the system property and device state as they were;
                        // only true changes them.
                        System.setProperty("isSupportMnt", "true")
                        MntClient.getInstance().setDeviceState(false)
                    }

                    // Save app version from Firebase remote config
                    val updatedVersion = FirebaseRemoteConfig.getInstance().getString("latest_version_app")
                    if (!TextUtils.isEmpty(updatedVersion)) {
                        AppPreferences.getInstance().put("latest_version_app", updatedVersion)
                    }
                }
                commonInfo ?: CommonInfo.Companion.newCommonInfo(AppPreferences.getInstance())
            } catch (ex: Exception) {
                // Side effects already done before an exception (saved info, posted event, changed
                // URLBuilder fields) stay in place; only the return value falls back to the
                // default.
                Logger.error(ex, "AbsApplication")
                CommonInfo.Companion.newCommonInfo(AppPreferences.getInstance())
            }
        }

        // Method to save a file to cache
        fun saveToCache(data: String, saveFile: String): Boolean {
            // Writes into cacheDir/files, creating the folder as needed. FileOutputStream without
            // append truncates, so an existing file of the same name is overwritten, and
            // toByteArray encodes as UTF-8.
            val cacheDir = ensureDirectory(MainApplication.getInstances.cacheDir, "files")
            var outputStream: FileOutputStream? = null

            return try {
                val cacheFile = File(cacheDir, saveFile)
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }
                outputStream = FileOutputStream(cacheFile)
                outputStream.write(data.toByteArray())
                true
            } catch (e: IOException) {
                Logger.error(e, "Error Save Cache File")
                false
            } catch (e: NullPointerException) {
                Logger.error(e, "Error Save Cache File")
                false
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    Logger.error(e, "Error Save Cache File")
                }
            }
        }

        /**
         * Worked example: "Đồng Hồ music.mp3" becomes "Dong Ho music.mp3" after stripDiacritics,
         * then "Dong Ho music" after the cut, then "dongho", giving shortName + "_dongho.mp3". The
         * "music" removal is case-sensitive, so "Music" survives and is lowercased.
         */
        fun buildRingFileName(downloadRing: Ringtone, ringSetType: RingSetType): String {
            // Load name
            var name: String = downloadRing.name
            try {
                name = stripDiacritics(name)
                // Keeps only the text after the last slash, so a path or link reduces to its file
                // name.
                if (name.contains("/")) {
                    name = name.substring(name.lastIndexOf("/") + 1)
                } // only get name file in link
                // Cut the name at the first .mp3
                val index = name.indexOf(".mp3")
                // The index > 0 test means a name that begins with ".mp3" is not cut.
                if (index > 0) {
                    name = name.substring(0, index)
                } // only get name without extension
            } catch (ex: Exception) {
                Logger.info(ex.message)
            }
            return ringSetType.shortName + "_" + name.replace("music", "").replace(" ", "").lowercase(Locale.getDefault()) + ".mp3"
        }

        /**
         * Each segment is nested under the previous one and created when missing. For example,
         * parent /a with segments "b","c" gives /a/b/c. A null parent with at least one segment
         * returns null.
         */
        fun ensureDirectory(parentFile: File?, vararg segments: String): File? {
            var file = parentFile
            for (segment in segments) {
                if (file == null) return null
                file = File(file, segment)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
            file = file!!
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * Returns the destination File, or null only when the Q-and-later insert/copy fails. The
         * source is read from file and written under the name newFileName.
         */
        fun saveRingtone(
            context: Context,
            file: File?, ringSetType: RingSetType, newFileName: String?
        ): File? {
            var newFile: File
            when {
                // Below Q the file is copied directly into a folder named by ringSetType.folder
                // under external storage, read through the content resolver from a file URI.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    val ringtoneFolder =
                        ensureDirectory(Environment.getExternalStorageDirectory(), ringSetType.folder)
                    newFile = File(ringtoneFolder, newFileName)
                    var inputStream: InputStream? = null
                    try {
                        val uri: Uri = Uri.fromFile(file)
                        // An existing destination of the same name is returned as-is without
                        // copying, so repeated saves reuse the first copy.
                        if (newFile.exists()) return newFile
                        newFile.createNewFile()
                        inputStream = context.contentResolver.openInputStream(uri)
                        val buf = ByteArray(1024)
                        var len: Int
                        val out = FileOutputStream(newFile)
                        val `in`: InputStream = inputStream!!
                        while (`in`.read(buf).also { len = it } != -1) {
                            out.write(buf, 0, len)
                        }
                        out.flush()
                        out.close()
                        inputStream!!.close()
                        return newFile
                    } catch (ex: IOException) {
                        Logger.error(ex, "Error save: ")
                        inputStream?.close()
                        if (newFile.exists()) {
                            newFile.delete()
                        }
                    }
                }

                else -> {
                    // From Q on, the file goes through a MediaStore row under the Ringtones
                    // relative path. IS_PENDING 1 keeps the entry hidden from other apps until its
                    // bytes are written.
                    newFile = File(
                        ensureDirectory(
                            Environment.getExternalStorageDirectory(),
                            Environment.DIRECTORY_RINGTONES
                        )!!, newFileName
                    )
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_RINGTONES
                    )
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFile.name)
                    values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath())
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                    val collection =
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    // Looks up an existing row with the same absolute path so that a second save
                    // reuses its id instead of inserting a duplicate row.
                    val cursor =
                        context.contentResolver.query(
                            collection,
                            null,
                            "_data=?",
                            arrayOf(newFile.absolutePath),
                            null
                        )
                    var uri: Uri? = null
                    // No row found: insert one and stream the source into it through a writable
                    // file descriptor, 1 KB at a time.
                    if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
                        cursor?.close()
                        try {
                            uri = context.contentResolver.insert(collection, values)
                            val parcelFileDescriptor =
                                context.contentResolver.openFileDescriptor(uri!!, "w")
                            val fileOutputStream =
                                ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                            val inputStream: InputStream = FileInputStream(file)
                            val buffer = ByteArray(1024)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } != -1) {
                                fileOutputStream.write(buffer, 0, read)
                            }
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            inputStream.close()
                        } catch (ex: Exception) {
                            Logger.error(ex, "Error save: ")
                            if (uri != null) {
                                context.contentResolver.delete(uri, null, null)
                                values.clear()
                            }
                            if (newFile.exists()) {
                                newFile.delete()
                            }
                            return null
                        }
                    } else {
                        // Existing row: only its URI is rebuilt from the id; no bytes are copied.
                        val id = cursor.getString(cursor.getColumnIndex(BaseColumns._ID))
                        cursor.close()
                        uri = ContentUris.withAppendedId(collection, id.toLong())
                    }
                    Logger.info("RingDownload Uri: $uri")
                    // Clearing IS_PENDING publishes the entry. The update re-sends the other
                    // values too, since the same ContentValues is reused.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    context.contentResolver.update(uri!!, values, null, null)
                    // If the file is missing or empty after publishing, the row is deleted, but
                    // newFile is still returned.
                    if (!newFile.exists() || newFile.length() <= 0) {
                        //Create file failed, delete uri
                        context.contentResolver.delete(uri, null, null)
                    }
                    values.clear()
                }
            }
            return newFile
        }

        /**
         * Removes the MediaStore row whose _data equals path, then the file itself. It returns
         * true when the file is gone afterwards and false on a failed delete or any exception.
         */
        fun deleteRingtone(context: Context, path: String): Boolean {
            try {
                val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val cursor = context.contentResolver.query(
                    uri,
                    null,
                    "_data=?",
                    arrayOf(path), null
                )
                // A null cursor falls back to a bulk delete by the same selection; a cursor with
                // no rows deletes nothing from MediaStore.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                        context.contentResolver.delete(ContentUris.withAppendedId(uri, id), null, null)
                    }
                    cursor.close()
                } else {
                    context.contentResolver.delete(uri, "_data=?", arrayOf(path))
                }
                val file = File(path)
                // A file that is already absent counts as success.
                if (!file.exists()) return true
                if (file.delete()) return true
            } catch (ex: java.lang.Exception) {
                Logger.error(ex, "Error delete: ")
            }
            return false
        }

        /**
         * Any given stream is read for one line and closed before the link is built; its content
         * is not used.
         */
        private fun openMoreApp(context: Context, link: String, inputStream: InputStream?) {
            inputStream?.let {
                val reader = BufferedReader(InputStreamReader(it))
                try {
                    reader.readLine() // the line is discarded
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            AnalyticsHelper.getInstance().trackEvent("MoreApp", 1)
            Logger.info("open $context \n $link")
            try {
                var moreAppLink = link
                // A referrer is appended unless the link already mentions "referrer" or "policy".
                // For example, package com.a.b with link com.x.y gives
                // "com.x.y&referrer=utm_source%3Dtpcom%26utm_medium%3Dcom_a_b%26utm_campaign%3Dmoreapp".
                if (!moreAppLink.contains("referrer") && !moreAppLink.contains("policy")) {
                    moreAppLink += "&referrer=utm_source%3Dtpcom%26utm_medium%3D" +
                                context.packageName.replace(".", "_") +
                                "%26utm_campaign%3D" + "moreapp"
                }
                // Links starting with http open in any ACTION_VIEW handler. FLAG_ACTIVITY_NEW_TASK
                // is required because the context may not be an Activity.
                if (moreAppLink.startsWith("http")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moreAppLink))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$moreAppLink"))
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    } catch (ex2: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$moreAppLink"))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                }
            } catch (ex: java.lang.Exception) {
                Logger.error(ex, "Error: ")
            }
        }

        // Builds a preference key based on the application package name
        fun buildPrefKey(key: String): String {
            // For example, with package com.a.b, "volume" gives "volume_com_a_b_v2" and
            // "default_ring" gives "default_ring_com_a_b". The test is contains, so "default"
            // anywhere in the key drops the suffix.
            val packageName = MainApplication.getInstances.packageName.replace(".", "_")
            return if (key.contains("default")) "${key}_${packageName}" else "${key}_${packageName}_v2"
        }

        /**
         * Makes three passes: an exact lang_country match, then for English any entry with that
         * country, then any entry starting with the language, and finally en_US. For example,
         * "en","BR" returns pt_BR from the second pass, and "pt","AO" returns pt_PT from the
         * third.
         */
        fun findLocale(lang: String, country: String): String {
            for (locale in supportedLocales) {
                // The exact pass is case-sensitive, so "en","ph" misses here and is caught by the
                // second pass as en_PH.
                if (locale == "${lang}_$country") {
                    return locale
                }
            }

            if (lang.equals("en", ignoreCase = true)) {
                for (locale in supportedLocales) {
                    if (locale.lowercase(Locale.getDefault()).contains("_${country.lowercase(Locale.getDefault())}")) {
                        return locale
                    }
                }
            }

            for (locale in supportedLocales) {
                if (locale.startsWith(lang)) {
                    return locale
                }
            }
            return "en_US"
        }

        // Format a duration in milliseconds as m:ss
        fun formatDuration(duration: Long): String {
            // For example, 125000 ms gives 2 minutes and 5 seconds, so "2:05", and 59999 ms gives
            // "0:59". Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
            val secondStr = if (seconds < 10) "0$seconds" else seconds.toString()
            return StringBuilder().apply {
                if (minutes == 0L) append("0:").append(secondStr) else append(minutes).append(":").append(secondStr)
            }.toString()
        }

        /**
         * NFD splits accented letters into a base letter plus combining marks, and the regex
         * deletes the marks, so "Hà Nội" becomes "Ha Noi". The letters đ/Đ do not decompose, so
         * they are replaced by hand. On any error the input comes back unchanged.
         */
        private fun stripDiacritics(str: String): String {
            return try {
                var result = Normalizer.normalize(str, Normalizer.Form.NFD)
                val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                result = pattern.matcher(result).replaceAll("")
                result = result.replace("đ", "d").replace("Đ", "D")
                result
            } catch (ex: Exception) {
                str
            }
        }

        /**
         * Appends "\n" after every line, so the result always ends with a newline when there was
         * input, and \r\n endings become \n. On a read error the text read so far is returned, and
         * the stream is always closed.
         */
        fun readStream(inputStream: InputStream): String {
            val output = StringBuilder()
            val reader = BufferedReader(InputStreamReader(inputStream))
            try {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    output.append(line).append("\n")
                }
            } catch (e: IOException) {
                Logger.error(e, "IOException")
            } catch (e: Exception) {
                Logger.error(e, "Exception")
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Logger.error(e, "IOException")
                }
            }
            return output.toString()
        }

        // Checks once whether the package name is the expected prefix plus the helper's suffix
        private fun findPackageKey(context: Context): Boolean {
            return try {
                if (!configLoaded) {
                    adsEnabled = context.packageName.equals("$packagePrefix.${AnalyticsHelper.tag}", ignoreCase = true)
                    configLoaded = true
                }
                adsEnabled
            } catch (ex: Exception) {
                Logger.error(ex, "")
                adsEnabled
            }
        }

        @Synchronized
        private fun checkBuild(context: Context?, inputStream: InputStream?): String {
            var fileOutputStream: FileOutputStream? = null

            try {
                if (featureEnabled) {
                    fileOutputStream = FileOutputStream(File("fileName"))
                }
            } catch (ex: Exception) {
                Logger.error(ex, "checkBuild Error: ${ex.message}")
            }

            try {
                fileOutputStream?.close()
            } catch (ex: IOException) {
                Logger.error(ex, "checkBuild Close Error: ${ex.message}")
            }

            if (featureEnabled) {
                val writer = OutputStreamWriter(System.out)
                try {
                    writer.close()
                } catch (ex: IOException) {
                    Logger.error(ex, "Error")
                } finally {
                    try {
                        writer.close()
                    } catch (ioException1: IOException) {
                        Logger.error(ioException1, "initPrivateKey Close Error: ${ioException1.message}")
                    }
                }
            }

            // Drains and closes the stream when one is given.
            inputStream?.let {
                val reader = BufferedReader(InputStreamReader(it))
                val output = StringBuilder()
                var line: String?

                try {
                    while (reader.readLine().also { line = it } != null) {
                        output.append(line).append("\n")
                    }
                } catch (ex: IOException) {
                    Logger.error(ex, "Error")
                } finally {
                    try {
                        it.close()
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    }
                }
            }

            // The returned string is whatever SecurityToken gives for this context.
            return synchronized(AppConfig::class.java) {
                SecurityToken.Companion.getInstance().getToken(context)
            }
        }

        /**
         * Throws RuntimeException when findPackageKey reports a package-name mismatch. A null
         * context skips the check entirely, and any given stream is drained and closed first.
         */
        @Synchronized
        private fun checkConnection(context: Context?, inputStream: InputStream?) {
            val writer = OutputStreamWriter(System.out)

            try {
                writer.close()
            } catch (e: IOException) {
            }

            inputStream?.let {
                val reader = BufferedReader(InputStreamReader(it))
                val output = StringBuilder()
                var line: String?

                try {
                    while (reader.readLine().also { line = it } != null) {
                        output.append(line?.trim())
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        it.close()
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    }
                }
            }

            synchronized(AppConfig::class.java) {
                context?.let {
                    // This check runs under the class lock, so concurrent first calls of
                    // findPackageKey from this path are serialized.
                    if (!findPackageKey(it)) {
                        throw RuntimeException("Could not connect to server!")
                    }
                }
            }
        }

        /**
         * Below Android M every permission counts as granted. MODIFY_AUDIO_SETTINGS is never
         * required, even when it is denied.
         */
        private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                                != PackageManager.PERMISSION_GRANTED && permission != Manifest.permission.MODIFY_AUDIO_SETTINGS
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        // General methods for permissions and checks
        fun hasStorageAccess(context: Context): Boolean {
            // From Q on only the audio list is checked, from M to P the full storage list, and
            // both paths also require the write-settings grant.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                true
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    hasPermissions(context, getAudioPermissions()) && canWriteSettings(context)
                else
                    hasPermissions(context, getStoragePermissions()) && canWriteSettings(context)
            }
        }

        fun hasContactPermissions(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermissions(context, getContactPermissions())
            } else true
        }

        fun hasRequiredPermissions(type: Int, context: Context): Boolean {
            // Type 1 additionally requires the contact permissions; any other type needs storage
            // access only.
            return hasStorageAccess(context) && (1 != type || hasContactPermissions(context))
        }

        fun canWriteSettings(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.System.canWrite exists from API 23, hence the version guard.
                Settings.System.canWrite(context)
            } else true
        }

        /**
         * True below M and on Q and later; only M through P actually consult the storage
         * permission list.
         */
        fun hasAudioPermissions(context: Context): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || hasPermissions(context, getStoragePermissions())
        }

        // Check if app is in foreground
        fun isAppInForeground(context: Context): Boolean {
            // Any process with this app's uid at IMPORTANCE_FOREGROUND counts. If
            // runningAppProcesses is null, iterating it throws and the catch leads to false.
            try {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (process in activityManager.runningAppProcesses) {
                    if (process.uid == context.applicationInfo.uid
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    ) {
                        return true
                    }
                }
            } catch (ignored: Exception) {
            }
            return false
        }

        // Pick a regional storage URL by country
        fun resolveStorageUrl(countryCode: String, originUrl: String): String {
            // Each list is wrapped in commas, but the country is not, so the test is a plain
            // substring match. For example, "DE" turns ".../configstorage/...us-west-2..." into
            // the eu path and eu-west-2, and an unlisted code returns originUrl unchanged.
            val lowerCountry = countryCode.lowercase(Locale.getDefault())
            return when {
                ",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,".contains(
                        lowerCountry
                    ) -> originUrl.replace("/configstorage/", "/configstorageeu/")
                    .replace("us-west-2", "eu-west-2")

                ",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,".contains(
                        countryCode.lowercase(Locale.getDefault())
                    ) -> originUrl.replace("/configstorage/", "/configstorageasia/")
                    .replace("us-west-2", "ap-southeast-1")

                else -> originUrl
            }
        }

        // Fetch and apply to Firebase remote config
        fun fetchRemoteConfig() {
            // Skips only when a fetch has already completed and its last status is neither "no
            // fetch yet" nor failure, so a failed fetch is retried on the next call. Defaults come
            // from the XML resource before fetching.
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            if (storageReady &&
                    firebaseRemoteConfig.info.lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET
                    && firebaseRemoteConfig.info.lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE) {
                return
            }

            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { storageReady = true }

        }

        // Get security token
        fun getSecurityToken(context: Context): String {

            // Passes no stream, so the result is just the security token lookup.
            return checkBuild(context, null)
        }

        fun connectToServer(context: Context) {
            // Propagates the RuntimeException from checkConnection when the package-name check
            // fails, so callers must be ready for it.
            checkConnection(context, null)
        }

        /**
         * Uses API 29 MediaStore values (VOLUME_EXTERNAL_PRIMARY, RELATIVE_PATH, IS_PENDING). A
         * null or empty file path returns null before any query.
         */
        fun getRingtoneUri(context: Context, ringtone: Ringtone): Uri? {
            val fileLink = ringtone.file
            if (fileLink == null || fileLink.isEmpty()) {
                return null
            }
            var uri: Uri?
            val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            // Check if file is saved
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                null,
                "_data=?",
                arrayOf(fileLink), null
            )
            // An existing row with this _data path supplies the id, and the URI is built by
            // appending the id as a path segment.
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor
                        .getColumnIndex(BaseColumns._ID))
                cursor.close()
                uri = Uri.withAppendedPath(collection, id.toString() + "")
            } else {
                cursor?.close()
                val contentResolver = context.contentResolver
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                values.put(MediaStore.MediaColumns.DATA, fileLink)
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                // Otherwise a pending row is inserted and then published with IS_PENDING 0. If the
                // insert returns null, the update is skipped and null is returned.
                uri = contentResolver.insert(collection, values)
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                uri?.let { contentResolver.update(it, values, null, null) }
            }
            return uri
        }
    }
}
