/*
 * Handles the notification setting switch: each toggle sends an on or off analytics event and
 * stores the new state in AppPreferences.isNotify.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main

import android.widget.CompoundButton
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper
import com.tellavex.funnysound.ringtone.pref.AppPreferences

internal object NotificationSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AnalyticsHelper.getInstance().trackEvent(if (isChecked) "SettingOnNotification" else "SettingOffNotification", 1)
        AppPreferences.getInstance().isNotify = isChecked
    }
}
