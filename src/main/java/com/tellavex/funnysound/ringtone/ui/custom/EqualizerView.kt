/*
 * Draws three vertical bars whose heights follow a looping animation, and lets callers start,
 * pause and reset it. The animator sweeps from 0 to 1 and back every 400 ms. Each update rewrites
 * levels and invalidates, and onDraw turns each level into a bar height.
 */
package com.tellavex.funnysound.ringtone.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Equalizer bars that move while a sound plays. */
class EqualizerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.parseColor("#2196F3") }
    private val levels = floatArrayOf(0.3f, 0.6f, 0.45f)
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        // At value 0.5 the bars stand at 0.6, 0.65 and 0.65 of the height; the middle bar falls
        // while the outer two rise.
        addUpdateListener {
            val value = it.animatedValue as Float
            levels[0] = 0.2f + 0.8f * value
            levels[1] = 1f - 0.7f * value
            levels[2] = 0.4f + 0.5f * value
            invalidate()
        }
    }

    fun animateBars() {
        // An animator that is already running is left as it is.
        if (animator.isPaused) animator.resume() else if (!animator.isStarted) animator.start()
    }

    fun pauseBars() {
        animator.pause()
    }

    fun stopBars() {
        animator.cancel()
        levels[0] = 0.3f
        levels[1] = 0.6f
        levels[2] = 0.45f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Three bars and two equal gaps share the width: at 100 px each bar is 20 px wide,
        // starting at 0, 40 and 80.
        val barWidth = width / (levels.size * 2f - 1f)
        for (i in levels.indices) {
            val left = i * 2 * barWidth
            canvas.drawRect(left, height * (1 - levels[i]), left + barWidth, height.toFloat(), paint)
        }
    }
}
