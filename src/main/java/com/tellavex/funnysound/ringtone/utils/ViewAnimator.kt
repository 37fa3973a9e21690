package com.tellavex.funnysound.ringtone.utils

import android.view.View
import android.view.animation.AnimationUtils
import com.tellavex.funnysound.ringtone.R

object ViewAnimator {
    // Shows a view with the floating-button opening animation
    fun animate(view: View) {
        // The animation is loaded anew at each call.
        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.fab_open))
    }
}
