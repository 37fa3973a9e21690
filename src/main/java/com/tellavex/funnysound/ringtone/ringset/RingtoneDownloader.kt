/*
 * Downloads a ringtone into a downloads folder under the app cache, copies it to its saved
 * location and reports the outcome to the task listener. run reads its inputs from the task params
 * by position: context, repository, set type and ringtone. It then either starts a download with
 * itself as the DownloadListener or, if the cached file already exists, posts onDownloadComplete
 * to the main thread. onDownloadComplete saves the file under the name for the chosen set type,
 * then calls the setRingtone hook when the type string is non-empty, or otherwise passes the saved
 * file to the listener.
 */
package com.tellavex.funnysound.ringtone.ringset

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper
import com.tellavex.funnysound.ringtone.model.URLBuilder
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.task.core.TaskId
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import java.io.File

open class RingtoneDownloader : Task(), DownloadListener {

    private var cacheDir: File? = null

    private var fileName: String? = null

    private var context: Context? = null

    private var ringtoneFile: File? = null

    lateinit var ringSetType: RingSetType
    var savedFile: File? = null
        private set

    override fun onError(error: ANError?) {
        // A failed download gives the same null result as a missing or empty file in
        // onDownloadComplete.
        listener?.onTaskResult(taskIdValue!!, null)
    }

    override fun run(): Any? {
        context = data?.params?.valueAt(0) as Context
        val api: ApiHelper = data?.params?.valueAt(1) as RingtoneRepository
        ringSetType = data?.params?.valueAt(2) as RingSetType
        val ringtone = data?.params?.valueAt(3) as Ringtone

        val downloadURL = URLBuilder.instance.storage() + ringtone.ringUrl
        cacheDir = AppConfig.ensureDirectory(
            context!!.cacheDir,
            Environment.DIRECTORY_DOWNLOADS
        )

        // The cache name is always built with the DOWNLOAD type, so requests for any set type look
        // up the same cached file for a ringtone and can reuse it.
        fileName = AppConfig.buildRingFileName(ringtone, RingSetType(RingSetType.RingType.DOWNLOAD))
        if (cacheDir != null) {
            ringtoneFile = File(cacheDir, fileName!!)
            // the saved copy takes the name of its type
            if (TaskId.DOWNLOAD_RING != taskId) fileName = AppConfig.buildRingFileName(ringtone, ringSetType)
            if (ringtoneFile!!.exists()) {
                // Already downloaded: finish on the main thread without downloading again
                Handler(Looper.getMainLooper()).post { onDownloadComplete() }
            } else api.downloadFileWithListener(downloadURL, cacheDir!!, ringtoneFile!!.name, this)
        }
        return null
    }

    override fun onDownloadComplete() {

        val downloadedFile = ringtoneFile
        val name = fileName
        // A zero-length file counts as a failure, which catches a download that finished with
        // nothing written.
        if (downloadedFile == null || !downloadedFile.exists() || downloadedFile.length() <= 0 || name == null) {
            listener?.onTaskResult(taskIdValue!!, null)
            return
        }

        savedFile = AppConfig.saveRingtone(context!!, downloadedFile, ringSetType, name)

        if (!savedFile!!.exists() || savedFile!!.length() <= 0) {
            listener?.onTaskResult(taskIdValue!!, null)
        } else {
            // When the type is non-empty, reporting is left to setRingtone, and this method sends
            // no result itself.
            if (!TextUtils.isEmpty(ringSetType.type)) {
                setRingtone()
            } else if (listener != null) {
                Logger.info(">>>>>> Download Success: " + savedFile!!.absolutePath)
                listener?.onTaskResult(taskIdValue!!, savedFile)
            }
        }
    }

    open fun setRingtone() {}
}
