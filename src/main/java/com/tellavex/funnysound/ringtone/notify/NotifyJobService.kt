/*
 * Runs the scheduled notification job and posts the reminder notification. onStartJob reads title,
 * description and notification id from the job extras, hands them to an async task and keeps the
 * job open. When the task reports back, onTaskResult schedules the next daily job unless the
 * reopen notification ran, then finishes the job. showNotification builds and posts the
 * notification itself, only in daytime hours and while the app is in the background.
 */
package com.tellavex.funnysound.ringtone.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tellavex.funnysound.ringtone.R
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.task.core.ResultListener
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder
import com.tellavex.funnysound.ringtone.task.core.TaskId
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity
import com.tellavex.funnysound.ringtone.util.AppConfig
import com.doist.jobschedulercompat.JobParameters
import com.doist.jobschedulercompat.JobService
import java.util.Calendar
import java.util.TimeZone

class NotifyJobService : JobService(), ResultListener {
    companion object {
        /**
         * It lives in the companion, so it holds the id of the most recently started job across
         * service instances; onTaskResult reads it to decide whether to reschedule.
         */
        private var lastNotificationId: Int = 0
    }

    private var runningJob: JobParameters? = null

    override fun onTaskResult(taskId: TaskId, result: Any?) {
        // 1234567 is the id scheduleReopenNotify puts in its extras, so only daily jobs chain into
        // the next daily job.
        if (lastNotificationId != 1234567) {
            NotifyScheduler.scheduleDailyNotify(this)
        }
        // Passing false to jobFinished asks for no retry of this run.
        runningJob?.let { jobFinished(it, false) }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        if (params == null) {
            // With no parameters there is nothing to show, so it only schedules the next daily job
            // and returns false.
            NotifyScheduler.scheduleDailyNotify(this@NotifyJobService)
        } else {
            val title = params.extras.getString("notificationTitleKey")
            val desc = params.extras.getString("notificationDescriptionKey")
            lastNotificationId = params.extras.getInt("notificationIdKey")
            val task: Task = TaskBuilder(TaskId.SEND_GET_NOTIFICATION)
                .apply {
                    addArg(applicationContext)
                    // The task gets this service as an argument along with the context, title and
                    // description.
                    addArg(this@NotifyJobService)
                    addArg(title)
                    addArg(desc)
                    setExecType(Task.ExecType.ASYNC)
                }
                .build()
            task.setListener(this@NotifyJobService)
            // Stored before execute because the task runs asynchronously and onTaskResult needs it
            // to finish the job.
            runningJob = params
            task.execute()
        }
        // the notification task finishes the job when it is done
        return params != null
    }

    /**
     * Returning false means a job stopped by the system is not rescheduled.
     */
    override fun onStopJob(params: JobParameters?) = false

    fun showNotification(context: Context, title: String, desc: String) {
        run {
            val hour = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.HOUR_OF_DAY)
            // Only hours 8 to 21 inclusive count. Outside them, or with the app in the foreground,
            // nothing is posted.
            if (hour in 8..21) {
                if (!AppConfig.isAppInForeground(context)) {
                    AnalyticsHelper.getInstance()
                        .trackEvent("TriggerNotify_sdk${Build.VERSION.SDK_INT}", 1)
                    val notifyIntent = Intent(
                        context,
                        SplashActivity::class.java
                    )
                    // NEW_TASK is needed to start an activity from a non-activity context.
                    // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already on top instead of
                    // stacking another.
                    notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    notifyIntent.putExtra("notificationIntentKey", true)
                    // The request code is the hash of the current time string, so each
                    // notification gets its own PendingIntent.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        System.currentTimeMillis().toString().hashCode(), notifyIntent, 0
                    )
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelKey = "funny_sound_notify_channel"
                    // Channels exist only from Android O, so older versions use the channel id
                    // without creating one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val name = "NotifyBackApp"
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val mChannel = NotificationChannel(channelKey, name, importance)
                        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        notificationManager.createNotificationChannel(mChannel)
                    }
                    val builder =
                        NotificationCompat.Builder(context, channelKey)
                            .setContentTitle(title)
                            .setContentText(desc)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(
                                BitmapFactory
                                    .decodeResource(
                                        context.resources,
                                        R.drawable.message_icon
                                    )
                            )
                            .setSmallIcon(R.drawable.ic_notify)
                            .setAutoCancel(true)
                    // The notification id is also derived from the current time, so a new
                    // notification does not replace an earlier one unless the hashes collide.
                    notificationManager.notify(
                        System.currentTimeMillis().toString().hashCode(),
                        builder.build()
                    )
                }
            }
        }
    }
}
