/*
 * Completion listener for a remote config fetch. On success it marks AppConfig storage as ready
 * when the configs value looks usable, then parses that value as common info if the saved domain
 * contains "min".
 */
package com.tellavex.funnysound.ringtone.util

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object RemoteConfigCallback : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val fbRemoteConfig = FirebaseRemoteConfig.getInstance()
            var jsonString = fbRemoteConfig.getString(AppConfig.buildPrefKey("configs"))
            // Escaped quotes mean the remote value is not usable JSON
            if (!TextUtils.isEmpty(jsonString) && !jsonString.contains("&quot;")) {
                AppConfig.storageReady = true
            }
            // This callback only ever sets storageReady to true, so a flag set earlier still
            // allows parsing here.
            if (AppConfig.storageReady && 
AppPreferences.getInstance().domain.contains("min")) {
                AppConfig.parseCommonInfo(jsonString, null)
            }
        }
    }
}
