/*
 * Extends the downloader so that, once the file is saved, it is registered in the MediaStore audio
 * table. It is then made the default ringtone, notification or alarm, or the custom ringtone of
 * one contact. run adds the context and, for contact sets, the contact Uri at index 4, then hands
 * off to the download flow, which calls setRingtone after the saved file checks out. Each path
 * through setRingtone sends one listener callback with a SetRingtoneResult, and savedUri is filled
 * only on the path that completes.
 */
package com.tellavex.funnysound.ringtone.ringset

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType
import com.tellavex.funnysound.ringtone.data.model.other.SetRingtoneResult
import com.tellavex.funnysound.ringtone.util.Logger

class RingtoneSetter : RingtoneDownloader() {
    lateinit var context: Context
    private var contactUri: Uri? = null

    override fun setRingtone() {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        // At most one of these three flags is true, matched against the type string; any other
        // string leaves all three false.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, "is_ringtone" == ringSetType.type)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, "is_notification" == ringSetType.type)
        values.put(MediaStore.Audio.Media.IS_ALARM, "is_alarm" == ringSetType.type)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        values.put(MediaStore.MediaColumns.ARTIST, "ringtones")
        values.put(MediaStore.MediaColumns.DATA, savedFile!!.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, savedFile!!.name)
        values.put(MediaStore.MediaColumns.SIZE, savedFile!!.length())
        // On Android 10 and later the row is written as pending, then released by setting
        // IS_PENDING back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val newUri: Uri?
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Looks for a row with the same file path so that repeating a set updates that row instead
        // of adding a second one.
        val cursor = context.contentResolver.query(audioUri, null, MediaStore.MediaColumns.DATA + "=?", arrayOf(savedFile!!.absolutePath), null)
        val setRingtoneResult = SetRingtoneResult()
        setRingtoneResult.ringSetType = ringSetType
        if (cursor == null || !cursor.moveToFirst() || cursor.count <= 0) {
            cursor?.close()
            try {
                newUri = context.contentResolver.insert(audioUri, values)!!
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    context.contentResolver.update(newUri, values, null, null)
                }
            } catch (e: IllegalArgumentException) {
                Logger.error(e, "Error insert URI Ringtone")
                listener?.onTaskResult(taskIdValue!!, setRingtoneResult)
                return
            }
        } else {
            // The _ID is read as text and parsed to a Long to build the content Uri of the
            // existing row.
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            cursor.close()
            newUri = ContentUris.withAppendedId(audioUri, id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            context.contentResolver.update(newUri, values, MediaStore.MediaColumns.DATA + "=?", arrayOf(savedFile!!.absolutePath))
        }
        if (newUri == null) {
            listener?.onTaskResult(taskIdValue!!, setRingtoneResult)
            return
        }
        // Non-contact types write the system default for the type's mediaType. A contact type with
        // a null contactUri skips both branches and still reports the saved Uri.
        if (RingSetType.RingType.CONTACT != ringSetType?.ringType) {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, ringSetType!!.mediaType, newUri)
            } catch (e: IllegalArgumentException) {
                Logger.error(e, "Error set ringtone")
                listener?.onTaskResult(taskIdValue!!, setRingtoneResult)
                return
            }
        } else if (contactUri != null) {
            val ringtoneValue = ContentValues(1)
            // The contact row's custom_ringtone column holds the media Uri as a string.
            ringtoneValue.put("custom_ringtone", newUri.toString())
            try {
                context.contentResolver.update(contactUri!!, ringtoneValue, null, null)
            } catch (e: UnsupportedOperationException) {
                Logger.error(e, "Error update ringtone")
                listener?.onTaskResult(taskIdValue!!, setRingtoneResult)
                return
            }
        }
        setRingtoneResult.savedUri = newUri
        setRingtoneResult.ringSetType = ringSetType
        listener?.onTaskResult(taskIdValue!!, setRingtoneResult)
    }

    override fun run(): Any? {
        // This class keeps its own context field for setRingtone, and the set type is needed
        // before super.run to decide whether index 4 is read.
        context = data?.params?.valueAt(0) as Context
        ringSetType = data?.params?.valueAt(2) as RingSetType
        if (RingSetType.RingType.CONTACT == ringSetType.ringType) {
            contactUri = data?.params?.valueAt(4) as Uri
        }
        return super.run()
    }
}
