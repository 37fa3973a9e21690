package com.tellavex.funnysound.ringtone.util

import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tellavex.funnysound.ringtone.pref.AppPreferences
import d.c.b.c.g.c_2
import d.c.b.c.g.h_2

object RemoteConfigCallback : c_2<Boolean> {
    override fun a(task: h_2<Boolean>) {
        if (task.o()) {
            val fbRemoteConfig = FirebaseRemoteConfig.getInstance()
            var jsonString = fbRemoteConfig.getString(AppConfig.getFirebaseRemoteKey("configs"))
            // Escaped quotes mean the remote value is not usable JSON
            if (!TextUtils.isEmpty(jsonString) && !jsonString.contains("&quot;")) {
                AppConfig.setStorageReady(true)
            }
            if (AppConfig.isStorageReady() && AppPreferences.getInstance().domain.contains("min")) {
                AppConfig.parseCommonInfo(jsonString, null)
            }
        }
    }
}
