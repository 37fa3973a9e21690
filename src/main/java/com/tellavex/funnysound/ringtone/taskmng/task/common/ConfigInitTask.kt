package com.tellavex.funnysound.ringtone.taskmng.task.common

import android.content.Context
import com.tellavex.funnysound.ringtone.task.core.Task
import com.tellavex.funnysound.ringtone.util.AppConfig

/**
 * Checks that the app runs under its own package and makes the security token for the server URLs.
 */
class ConfigInitTask : Task() {
    override fun run(): Any? {
        val context = data!!.params.valueAt(0) as Context
        AppConfig.connectToServer(context)
        return AppConfig.getSecurityToken(context)
    }
}
