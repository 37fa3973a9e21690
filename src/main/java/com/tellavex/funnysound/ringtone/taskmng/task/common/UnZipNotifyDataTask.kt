/*
 * Background worker that unpacks the bundled notify zip resource into a files folder under the
 * cache directory and turns each extracted file into preference entries. Each entry is written out
 * and closed before it is read back line by line. Every line with at least two pipe-separated
 * parts becomes a string set, saved under its key plus "_NOTIFY". Failures are only logged, so
 * doWork reports success either way.
 */
package com.tellavex.funnysound.ringtone.taskmng.task.common

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.tellavex.funnysound.ringtone.util.Logger
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashSet
import java.util.zip.ZipInputStream

class UnZipNotifyDataTask(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private fun readNotifyStream(inputStream: InputStream) {

        val reader = BufferedReader(InputStreamReader(inputStream))

        try {
            var line = reader.readLine()
            while (line != null) {
                // Splits on the literal pipe character; a line without one yields a single part
                // and is skipped.
                val ss = line.split("|").toTypedArray()
                if (ss.size > 1) {
                    processNotifyLine(ss)
                }

                line = reader.readLine()
            }
        } catch (e: IOException) {
            // A read error stops reading at that line, while keys already saved stay in
            // preferences.
            e.printStackTrace()
            Logger.error(e, "readNotify Error")
        } finally {

            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun processNotifyLine(ss: Array<String>) {
        var key = ss[0]
        // Only the part after the first dash is kept as the key, so "a-b-c" becomes "b".
        if (key.contains("-")) {
            val st = key.split("-").toTypedArray()
            if (st.size > 1) {
                key = st[1]
            }
        }

        val ary = ss.asList()
        val data = ArrayList(ary.subList(1, ss.size))
        // Duplicate values collapse, so the line "k|x|x|y" stores {x, y} under "k_NOTIFY".
        val set = HashSet(data)
        AppPreferences.getInstance().putStringSet(key + "_NOTIFY", set)
    }

    private fun unzipNotifyData(context: Context) {
        var dataStream: InputStream? = null
        try {
            val dataPath = AppConfig.ensureDirectory(context.cacheDir, "files")

            dataStream = context.resources.openRawResource(R.raw.notify)

            // If ensureDirectory returns null, this throws, the exception is caught below and
            // nothing is extracted.
            val directory = dataPath!!.canonicalPath
            val zipStream = ZipInputStream(dataStream)

            while (true) {
                val entry = zipStream.nextEntry ?: break
                val filename = entry.name

                val extractedFile = File(directory, filename)

                // Reject entries that would land outside the target directory
                val cp = extractedFile.canonicalPath
                if (!cp.startsWith(directory)) {
                    // This exception is caught below and ends extraction, so later entries are not
                    // processed.
                    throw SecurityException("FileZip Invalid")
                }

                if (!extractedFile.exists()) {
                    extractedFile.createNewFile()
                }

                // FileOutputStream truncates an existing file, so each run replaces the earlier
                // contents.
                val fileOutputStream = FileOutputStream(extractedFile)
                val bufferOutputStream = BufferedOutputStream(fileOutputStream)

                var count = 0
                val BUFFER_SIZE = 2048
                val bytesIn = ByteArray(BUFFER_SIZE)

                while (count != -1) {
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive.
                    count = zipStream.read(bytesIn, 0, BUFFER_SIZE)
                    if (count != -1) {
                        bufferOutputStream.write(bytesIn, 0, count)
                    }
                }

                zipStream.closeEntry()

                bufferOutputStream.close()

                fileOutputStream.flush()
                fileOutputStream.close()

                // readNotifyStream closes this FileInputStream itself in its finally block.
                readNotifyStream(FileInputStream(extractedFile))
            }

            zipStream.close()
        } catch (e: Exception) {
            Logger.error(e, "unzipDataFile1 Error")
            if (dataStream != null) {
                try {
                    dataStream.close()
                } catch (e2: Exception) {
                    Logger.error(e2, "unzipDataFile2 Error")
                }
            }

        }
    }

    override fun doWork(): Result {
        unzipNotifyData(applicationContext)
        return Result.success()
    }
}
