/*
 * Builds a row of round white dots and marks one as selected by its opacity. setDotCount rebuilds
 * the row and reapplies the remembered selection, so the choice survives a change of page count.
 */
package com.tellavex.funnysound.ringtone.ui.custom.dot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of dots, one per page, the selected one opaque. */
class DotsIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var selection = 0

    fun setDotCount(count: Int) {
        removeAllViews()
        // The dots are 8 dp wide with 4 dp margins on each side, so their centres sit 16 dp apart.
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
            }
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        setDotSelection(selection)
    }

    fun setDotSelection(position: Int) {
        selection = position
        for (i in 0 until childCount) {
            // A position outside the row dims every dot.
            getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }
}
