/*
 * Shows a notification through a NotifyJobService; the task params must hold, in order, a Context,
 * the service, a title and a content string, and a wrong type at any position makes its cast
 * throw.
 */
package com.tellavex.funnysound.ringtone.taskmng.task.common

import android.content.Context
import com.tellavex.funnysound.ringtone.notify.NotifyJobService
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.util.Logger

class FetchNotificationTask : Task() {
    override fun run(): Any? {

        val context = this.data?.params?.valueAt(0) as Context
        val notifyJobService = this.data?.params?.valueAt(1) as NotifyJobService
        val title = this.data?.params?.valueAt(2) as String
        val content = this.data?.params?.valueAt(3) as String
        Logger.info("FetchGetNotificationTask $title ---- $content")
        notifyJobService.showNotification(context, title, content)
        return null
    }
}
