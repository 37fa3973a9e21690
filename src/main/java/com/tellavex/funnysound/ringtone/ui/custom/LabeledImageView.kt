package com.tellavex.funnysound.ringtone.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon button whose stand-in image is a plain shape: it writes the button's word (its content description)
 * on top, one word a line, as large as fits up to 12sp.
 */
class LabeledImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val words = contentDescription?.split(' ') ?: return
        val metrics = resources.displayMetrics
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics)
        val room = width - 4 * metrics.density
        val widest = words.maxOf { paint.measureText(it) }
        if (widest > room) paint.textSize *= room / widest
        var y = (height - paint.fontSpacing * words.size) / 2 - paint.ascent()
        for (word in words) {
            canvas.drawText(word, width / 2f, y, paint)
            y += paint.fontSpacing
        }
    }
}
