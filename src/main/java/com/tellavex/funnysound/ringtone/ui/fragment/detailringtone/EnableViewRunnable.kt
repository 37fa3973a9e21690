/*
 * Turns a view back on when run, for example when posted after a delay.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone

import android.view.View

internal class EnableViewRunnable(private val view: View) :
    Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
